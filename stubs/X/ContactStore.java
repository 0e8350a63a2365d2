// Stand-in for the host app's contact store: the contacts it holds, by jid.
package X;

import com.lanvedor.jid.Jid;

import java.util.HashMap;
import java.util.Map;

public class ContactStore {
    private static final ContactStore INSTANCE = new ContactStore();
    private final Map<Jid, ContactInfo> contacts = new HashMap<>();

    public static ContactStore getInstance() { return INSTANCE; }

    public ContactInfo getContact(Jid jid) { return contacts.get(jid); }

    public void addContact(ContactInfo contact) { contacts.put(contact.jid, contact); }
}
