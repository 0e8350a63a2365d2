// Stand-in for the online translation service that the message translator calls (it can't be had
// here): answers that the service can't be reached.
package shared;

import java.io.IOException;

public class TranslationService {
    private static final TranslationService INSTANCE = new TranslationService();

    public static TranslationService getInstance() {
        return INSTANCE;
    }

    public synchronized String translate(String text, String toLanguage) throws IOException {
        throw new IOException("The translation service can't be reached");
    }
}
