/*
 * Drives the result pipeline the way the command line does, both in-process through JFitomWrapper
 * and as a separate JVM running Main, and checks the CSV that gets written. run writes option
 * lines to a temporary file, loads them, computes the result for the sample genome and sites, and
 * parses the CSV into one text block per reported site keyed by position. The tests vary the score
 * method, palindrome handling, list size and threshold, then compare which positions come back.
 */
package edu.ixlanex.combio.erilllab.jfitom.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The command-line run on the sample genome, where the site ATGCGTTACAGGTCATTGAC is planted at
 * 1, 1101 and 3401 and its reverse complement at 2331..2350.
 */
public class JFitomWrapperTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    static String sample(String name) throws Exception {
        return new File(JFitomWrapperTest.class.getResource("/sample/" + name).toURI()).getPath();
    }

    /**
     * Writes the given option lines to a file, runs the wrapper as Main's command-line branch
     * does, and returns the result's sites.
     */
    Map<Integer, String> run(String... optionLines) throws Exception {
        File out = new File(tmp.getRoot(), "out.csv");
        // Several runs can share one temporary folder within a test, so any earlier result is
        // removed before the next one is written.
        out.delete();
        File options = File.createTempFile("run", ".OPT", tmp.getRoot());
        Files.write(options.toPath(), Arrays.asList(optionLines));
        JFitomWrapper wrapper = new JFitomWrapper();
        wrapper.loadOptionsFromFile(options.getPath());
        wrapper.setMainView(null);
        // computeResult is expected to return the output path named by the latestOutputFile
        // option.
        assertEquals(out.getPath(), wrapper.computeResult(sample("genome.gbk"), sample("sites.txt")));
        return sites(out);
    }

    /** Each site's block of lines in a result CSV, keyed by its position. */
    static Map<Integer, String> sites(File csv) throws Exception {
        Map<Integer, String> sites = new TreeMap<Integer, String>();
        List<String> lines = Files.readAllLines(csv.toPath());
        Integer position = null;
        // Skips the header line. A line starting with "@," opens a block keyed by its second
        // field, and every other line is appended to the current block, so the first data line
        // must open one.
        for (String line : lines.subList(1, lines.size())) {
            if (line.startsWith("@,")) {
                position = Integer.valueOf(line.split(",")[1]);
                sites.put(position, line);
            } else {
                sites.put(position, sites.get(position) + "\n" + line);
            }
        }
        return sites;
    }

    String output() {
        return "latestOutputFile=" + new File(tmp.getRoot(), "out.csv").getPath();
    }

    @Test
    public void commandLineRunListsPlantedSitesWithCategoriesAndGenes() throws Exception {
        Map<Integer, String> sites = run(output());

        // The TreeMap keeps positions in ascending order, so key sets compare as strings. The
        // reverse-complement hit at 2331..2350 is reported at its start, 2331.
        assertEquals("[1, 1101, 2331, 3401]", sites.keySet().toString());
        // A product holding a comma stays one quoted field.
        assertTrue(sites.get(1), sites.get(1).matches("(?s)@,1,[^,]+,Forward,ATGCGTTACAGGTCATTGAC,None,Intergenic,0,350,Down,jfaA,351,950,Forward,JF0001,null,\"regulated protein A, DNA-binding\",null\n.*"));
        // (?s) lets the trailing .* span continuation lines. 80 is the distance from 1101 to
        // jfaB's start at 1181.
        assertTrue(sites.get(1101), sites.get(1101).matches("(?s)@,1101,[^,]+,Forward,ATGCGTTACAGGTCATTGAC,None,Operator,0,80,Down,jfaB,1181,1700,.*"));
        assertTrue(sites.get(2331), sites.get(2331).matches("(?s)@,2331,[^,]+,Forward,GTCAATGACCTGTAACGCAT,Operator,Operator,31,70,Down,jfaD,.*\n[ ,]*Up,jfaC,2300,1801,Reverse,JF0003,.*"));
        // A site far from any gene lists no genes, so its block ends with bare Down and Up rows.
        assertTrue(sites.get(3401), sites.get(3401).matches("@,3401,[^,]+,Forward,ATGCGTTACAGGTCATTGAC,Isolated,Isolated,0,0,Down\n[ ,]*Up"));
    }

    /** Starts Main's command line in the temporary folder and returns its exit status. */
    int main(String genome) throws Exception {
        // Uses the running JVM's java binary and class path so the child sees the same classes.
        // Its combined output goes to log.txt instead of filling a pipe.
        Process main = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
                "-cp", System.getProperty("java.class.path"), Main.class.getName(),
                "-g", genome, "-s", sample("sites.txt"))
                .directory(tmp.getRoot()).redirectErrorStream(true).redirectOutput(new File(tmp.getRoot(), "log.txt")).start();
        return main.waitFor();
    }

    @Test
    public void withoutOptionFlagMainReadsTheShippedJfitomOptInTheWorkingDirectory() throws Exception {
        Files.copy(new File(System.getProperty("basedir"), "JFITOM.OPT").toPath(), new File(tmp.getRoot(), "JFITOM.OPT").toPath());
        File output = new File(tmp.getRoot(), "output.csv");

        // A genome path that does not exist must exit with status 1 and leave no result behind.
        assertEquals(1, main(new File(tmp.getRoot(), "missing.gbk").getPath()));
        assertTrue(!output.exists());
        assertEquals(0, main(sample("genome.gbk")));
        assertEquals(4, sites(output).size());
    }

    @Test
    public void scoreMethodsWeighedByRsequenceAndRelativeEntropyFindThePlantedSites() throws Exception {
        for (int method : new int[] {1, 3}) {
            // Each listed method runs on its own and must return the same four planted positions.
            assertEquals("method " + method, "[1, 1101, 2331, 3401]", run(output(), "scoreMethod=" + method).keySet().toString());
        }
    }

    @Test
    public void withoutPalindromeTheReverseStrandHitKeepsItsForwardPosition() throws Exception {
        Map<Integer, String> sites = run(output(), "isPalindrome=N");

        // Without palindrome mode, the match is found on the reverse strand. It is reported at
        // 2350, the end of 2331..2350, with the original site sequence.
        assertEquals("[1, 1101, 2350, 3401]", sites.keySet().toString());
        assertTrue(sites.get(2350), sites.get(2350).startsWith("@,2350,"));
        assertTrue(sites.get(2350), sites.get(2350).contains(",Reverse,ATGCGTTACAGGTCATTGAC,Operator,Operator,50,51,Down,jfaD,"));
    }

    @Test
    public void optionsParserSkipsCommentsLinesWithoutValueAndUnknownKeys() throws Exception {
        // The commented latestOutputFile line must be ignored, or the result would go to
        // comment.csv. The real output line comes last.
        Map<Integer, String> sites = run(
                "# latestOutputFile=" + new File(tmp.getRoot(), "comment.csv").getPath(),
                "scoreMethod=",
                "resultSizeMethodValue",
                "unknownKey=7",
                output());

        assertEquals(4, sites.size());
        assertTrue(!new File(tmp.getRoot(), "comment.csv").exists());
    }

    @Test
    public void listSizeAsNumberOrAsPercentOfTheGenomeLength() throws Exception {
        // An absolute size of 2 trims the list to two of the sites the other runs report.
        assertEquals(2, run(output(), "resultSizeMethod=0", "resultSizeMethodValue=2").size());
        // With a threshold that every window passes, 1 percent of the sample's 3600 bp
        assertEquals(36, run(output(), "resultSizeMethod=1", "resultSizeMethodValue=1", "thresholdScoreMethod=0", "thresholdScoreValue=-100").size());
    }

    @Test
    public void thresholdNormalizedOrAsStandardDeviationBand() throws Exception {
        // A normalized threshold of 0.99 still keeps all four planted copies of the first sample
        // site.
        assertEquals(4, run(output(), "thresholdScoreMethod=1", "thresholdScoreValue=0.99").size());
        // No window scores three standard deviations above the mean of the sites
        assertEquals(0, run(output(), "thresholdScoreMethod=0", "thresholdScoreValue=3").size());
    }
}
