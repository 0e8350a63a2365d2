package com.OM7753.SideBar.utils;

import X.ContactInfo;
import X.ContactStore;

import com.lanvedor.jid.Jid;

/** A contact as the host's contact store holds it. */
public class ContactHelper {
    private final ContactInfo contact;

    public ContactHelper(Jid jid) {
        // Looked up once here, so later changes in the store aren't seen.
        contact = ContactStore.getInstance().getContact(jid);
    }

    /** The name in the phone's contacts, or null for a contact that isn't there. */
    public String getFullName() {
        return contact == null ? null : contact.displayName;
    }
}
