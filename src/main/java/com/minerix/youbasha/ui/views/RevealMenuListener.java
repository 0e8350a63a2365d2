/*
 * Animates the reveal ImageView behind the floating action menu as the menu opens or closes. On
 * Lollipop and later it uses a circular reveal whose centre and radius come from the
 * ConversationView fields filled in at layout. On older versions it fades the view's alpha between
 * 0 and 0.9 instead. Opening makes the view visible before animating, and closing hides it only
 * once its animation ends.
 */
package com.minerix.youbasha.ui.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.os.Build;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.widget.ImageView;

final class RevealMenuListener implements FloatingActionsMenu.OnFloatingActionsMenuUpdateListener {
        final com.minerix.youbasha.ui.views.ConversationView conversationView;
        final ImageView imageView;
        RevealMenuListener(com.minerix.youbasha.ui.views.ConversationView conversationView, ImageView fabEntriesContainer) {
            this.conversationView = conversationView;
            this.imageView = fabEntriesContainer;
        }
        
        public final void onMenuCollapsed() {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Shrinks from the covering radius to 0 over 700 ms; the double radius is
                // truncated to int, so 2202.9 becomes 2202.
                Animator animator = ViewAnimationUtils.createCircularReveal(imageView, conversationView.revealCenterX, conversationView.revealCenterY, (int) conversationView.revealRadius, 0f)
                        .setDuration(700);
                animator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public final void onAnimationEnd(Animator animator) {
                        super.onAnimationEnd(animator);
                        // Hiding waits for the end so the shrinking circle stays visible; setting
                        // GONE earlier would cut the animation off.
                        imageView.setVisibility(View.GONE);
                    }
                });
                animator.start();
                return;
            } 
            // Fades from 0.9 rather than 1, the level the pre-Lollipop expand path leaves the view
            // at.
            ObjectAnimator animator = ObjectAnimator.ofFloat(imageView, "alpha", 0.9f, 0f);
            animator.setDuration(300);
            animator.addListener(new AnimatorListenerAdapter() {                 
                @Override
                public final void onAnimationEnd(Animator animator) {
                    super.onAnimationEnd(animator);
                    imageView.setVisibility(View.GONE);
                }
            });
            
            animator.start();
            
        }

        public final void onMenuExpanded() {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // The view must be VISIBLE before the reveal starts, or the growing circle would
                // be drawn on a hidden view.
                imageView.setVisibility(View.VISIBLE);
                ViewAnimationUtils.createCircularReveal(imageView, conversationView.revealCenterX, conversationView.revealCenterY, 0, (int)conversationView.revealRadius)
                        .setDuration(700)
                        .start();
                return;
            } 
                // Fades up to 0.9, not full opacity; the end listener below adds nothing beyond
                // the superclass call.
                ObjectAnimator animator = ObjectAnimator.ofFloat(imageView, "alpha", 0, 0.9f);
                animator.setDuration(300);
                imageView.setVisibility(View.VISIBLE);
                animator.addListener(new AnimatorListenerAdapter() {                 
                    @Override 
                    public final void onAnimationEnd(Animator animator) {
                        super.onAnimationEnd(animator);
                     
                    }
                });
                animator.start();

        }
    }
