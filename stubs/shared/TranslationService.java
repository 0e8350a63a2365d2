// Stand-in for the online translation service that the message translator calls (it can't be had
// here): keeps each request it is sent and answers that the service can't be reached.
package shared;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class TranslationService {
    private static final TranslationService INSTANCE = new TranslationService();
    public final List<String> requests = new ArrayList<>();

    public static TranslationService getInstance() {
        return INSTANCE;
    }

    public synchronized String translate(String text, String toLanguage) throws IOException {
        requests.add(toLanguage + " " + text);
        throw new IOException("The translation service can't be reached");
    }
}
