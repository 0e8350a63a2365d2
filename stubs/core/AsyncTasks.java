// Stand-in for the host's AsyncTask helper: runs the task on the thread pool.
package core;

import android.os.AsyncTask;

public class AsyncTasks {
    public static <P> void execute(AsyncTask<P, ?, ?> task, P... params) {
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
    }
}
