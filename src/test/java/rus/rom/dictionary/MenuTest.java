/*
 * Runs Menu.main with standard input and output swapped for byte streams, then checks the printed
 * lines. Menu.records is static and keeps its rows across runs, yet each run asserts the same
 * count, because the set drops rows it already holds.
 */
package rus.rom.dictionary;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class MenuTest {

    /** Runs Menu.main on the given input and returns the lines it printed after the hint. */
    private static List<String> run(String input) throws Exception {
        InputStream oldIn = System.in;
        PrintStream oldOut = System.out;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try {
            System.setIn(new ByteArrayInputStream(input.getBytes(StandardCharsets.UTF_8)));
            System.setOut(new PrintStream(bytes, true, StandardCharsets.UTF_8));
            Menu.main(new String[0]);
        } finally {
            // Restored in finally so a failing run leaves later tests on the real streams.
            System.setIn(oldIn);
            System.setOut(oldOut);
        }
        List<String> lines = Arrays.asList(bytes.toString(StandardCharsets.UTF_8).split("\n"));
        assertEquals("2438 records loaded.", lines.get(0));
        assertEquals(Menu.HINT, lines.get(1));
        return lines.subList(2, lines.size());
    }

    @Test
    public void findsHeadwordAndRussianWordAsTyped() throws Exception {
        // "  Вода " is trimmed and lowercased to "вода", matching the Russian field; "aştepta"
        // matches two records, printed in load order.
        assertEquals(List.of("aştepta - дожидаться (dožidat'sâ)", "aştepta - ждать (ždat')",
                "apă - вода (voda)", "ambiţie - амбиция (ambiciâ)"), run("aştepta\n  Вода \nambiţie\n"));
    }

    @Test
    public void rowHeldByBothListsIsShownOnce() throws Exception {
        // Loads the lists once, so the next run reloads them into a filled set.
        run("");
        assertEquals(1, run("vânt\n").stream().filter("vânt - ветер (veter)"::equals).count());
    }

    @Test
    public void answersUnknownWordAndEmptyLine() throws Exception {
        // The blank line trims to empty and so prints the hint, not a not-found message.
        assertEquals(List.of("nuexista is not in the dictionary.", Menu.HINT), run("nuexista\n \n"));
    }

    @Test
    public void everyTransliterationFollowsTheListsLetterScheme() throws Exception {
        run("");
        String cyrillic = "абвгдеёжзийклмнопрстуфхцчшщъыьэюя";
        String latin = "abvgdeëžzijklmnoprstufhcčšŝ'y'èûâ";
        for (List<String> record : Menu.records) {
            StringBuilder expected = new StringBuilder();
            for (char letter : record.get(1).toCharArray()) {
                // Letters outside the alphabet pass unchanged; "ждать" maps letter by letter to
                // "ždat'".
                int i = cyrillic.indexOf(letter);
                expected.append(i < 0 ? letter : latin.charAt(i));
            }
            // The record's text is the failure message, naming the bad row.
            assertEquals(record.toString(), expected.toString(), record.get(2));
        }
    }
}
