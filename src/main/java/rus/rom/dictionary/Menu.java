package rus.rom.dictionary;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Starts the dictionary and keeps its records. OtherRecords and OtherRecords17 pass their rows to
 * loadrecords; main loads both lists, then looks up each typed line among the records.
 */
public class Menu {

    static final String HINT = "Type a Romanian word, a Russian word or its transliteration, one a line.";

    /** Records as (Romanian headword, Russian word, transliteration), in load order, each once. */
    static final Set<List<String>> records = new LinkedHashSet<>();

    static void loadrecords(String romanian, String russian, String transliteration) {
        // Both lists can supply the same row; the set keeps it once, since lists with equal
        // elements are equal.
        records.add(List.of(romanian, russian, transliteration));
    }

    public static void main(String[] args) throws IOException {
        // Autoflush makes each answer appear as soon as it is printed.
        PrintStream out = new PrintStream(System.out, true, StandardCharsets.UTF_8);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        OtherRecords.load();
        OtherRecords17.load();
        out.println(records.size() + " records loaded.");
        out.println(HINT);
        String line;
        while ((line = in.readLine()) != null) {
            // Matching is exact against the stored fields, so "  Вода " finds "вода".
            String word = line.trim().toLowerCase(Locale.ROOT);
            if (word.isEmpty()) {
                out.println(HINT);
                continue;
            }
            boolean found = false;
            for (List<String> record : records) {
                // Any of the three fields may match, and every matching record is printed in load
                // order.
                if (record.contains(word)) {
                    out.println(record.get(0) + " - " + record.get(1) + " (" + record.get(2) + ")");
                    found = true;
                }
            }
            if (!found) {
                out.println(word + " is not in the dictionary.");
            }
        }
    }
}
