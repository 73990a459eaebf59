/*
 * Tests ParseXML.getData against XML that each test writes to a temporary file through write, then
 * checks the returned Properties array. The tests cover record order with nested matches, an empty
 * array when nothing matches, null for a missing or malformed file, and which text a child element
 * contributes.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.nio.file.Files;
import java.util.Properties;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ParseXMLTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Each call creates a new file in the rule's folder and returns its path.
     */
    private String write(String xml) throws Exception {
        File file = folder.newFile();
        Files.writeString(file.toPath(), xml);
        return file.getPath();
    }

    @Test
    public void readsEachRecordInDocumentOrder() throws Exception {
        Properties[] data = new ParseXML().getData(write("<lib>\n"
            + "  <book><title>Emma</title><year>1815</year></book>\n"
            + "  <shelf><book><title>Persuasion</title><note/></book></shelf>\n"
            + "</lib>"), "book");
        // The book nested inside shelf still counts as a record, so there are two.
        assertEquals(2, data.length);
        assertEquals("Emma", data[0].getProperty("title"));
        assertEquals("1815", data[0].getProperty("year"));
        assertEquals("Persuasion", data[1].getProperty("title"));
        // The empty note element adds no property, leaving only title.
        assertEquals(1, data[1].size());
    }

    @Test
    public void noMatchGivesEmptyArrayAndFailuresGiveNull() throws Exception {
        ParseXML parser = new ParseXML();
        assertEquals(0, parser.getData(write("<lib><book/></lib>"), "film").length);
        // A missing file and an unclosed book element both give null.
        assertNull(parser.getData(new File(folder.getRoot(), "missing.xml").getPath(), "book"));
        assertNull(parser.getData(write("<lib><book></lib>"), "book"));
    }

    @Test
    public void readsEachChildElementsWholeText() throws Exception {
        Properties[] data = new ParseXML().getData(write("<r>"
            + "<b><t>x <![CDATA[y]]> z</t></b>"
            + "<b><t><!--c-->v</t></b>"
            + "<b><author><name>Austen</name></author></b>"
            + "<b><a><t>in</t></a><t>out</t></b>"
            + "</r>"), "b");
        // CDATA text joins the text around it, while the comment in the next record adds nothing.
        assertEquals("x y z", data[0].getProperty("t"));
        assertEquals("v", data[1].getProperty("t"));
        // A child with element children yields all of their text.
        assertEquals("Austen", data[2].getProperty("author"));
        assertEquals("in", data[3].getProperty("a"));
        assertEquals("out", data[3].getProperty("t"));
    }
}
