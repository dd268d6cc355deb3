/*
 * Exercises the Swing window end to end. It launches the application through Main, then drives the
 * form with synthetic clicks sent on the event thread and answers file choosers from a background
 * thread. All tests share one window, so fields, radio buttons and chosen options carry over from
 * one test to the next; that is why methods run in name order. status reads the status bar's
 * message label to check each action's final report.
 */
package edu.ixlanex.combio.erilllab.jfitom.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runners.MethodSorters;

/**
 * The window, started as Main starts it, in the working directory target/ (no JFITOM.OPT there).
 * The test that picks an options file through "Set default path" runs last: after it, Generate
 * no longer asks where to save the options.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class MainViewTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    static MainView view;

    @BeforeClass
    public static void startLikeMain() throws Exception {
        Main.main(new String[0]);
        // The launch was queued on the event thread first, so the window is up once this returns.
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
            }
        });
        // mainView is read only after the empty task above has run on the event thread.
        view = Main.getApplication().mainView;
    }

    /** Approves the chooser with the given file as soon as it shows, as a user would. */
    static void answer(final JFileChooser chooser, final File file) {
        // Must be started before the click, since a dialog opened by that click holds the click's
        // invokeAndWait until the dialog closes. The thread polls every 50 ms until the chooser
        // shows, then selects and approves on the event thread.
        Thread user = new Thread() {
            @Override
            public void run() {
                try {
                    while (!chooser.isShowing()) {
                        Thread.sleep(50);
                    }
                    SwingUtilities.invokeAndWait(new Runnable() {
                        public void run() {
                            chooser.setSelectedFile(file);
                            chooser.approveSelection();
                        }
                    });
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        };
        // A daemon thread, so a chooser that never appears leaves a polling thread that does not
        // keep the JVM alive.
        user.setDaemon(true);
        user.start();
    }

    static void click(final Component c) throws Exception {
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                // Sends one MOUSE_CLICKED at (5, 5) with no modifiers straight to the component.
                // invokeAndWait returns once the component has handled it.
                c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 5, 5, 1, false));
            }
        });
    }

    static String status() {
        for (Component c : view.statusPanel.getComponents()) {
            if ("statusMessageLabel".equals(c.getName())) {
                return ((JLabel) c).getText();
            }
        }
        // Returns null if the status panel holds no component with that name.
        return null;
    }

    @Test
    public void a_windowOpensWithTheDefaultsWhenNoOptionsFileIsThere() {
        assertTrue(view.mainPanel.isShowing());
        assertEquals("Show genome file", view.genomeFilePathTextField.getText());
        assertEquals("200", view.maxHysteresisLimitTextField.getText());
        assertEquals("100", view.listSizeAbsoluteTextField.getText());
        assertEquals("Options are set to default.", status());
    }

    @Test
    public void b_generateWithoutGenomeFailsValidation() throws Exception {
        // Puts back the text the window shows when no genome is chosen, so an earlier test cannot
        // leave a path there.
        view.genomeFilePathTextField.setText("Show genome file");
        click(view.generateResultButton);

        // Validation is expected to mark the genome field yellow and report the failure in the
        // status bar.
        assertEquals(Color.yellow, view.genomeFilePathTextField.getBackground());
        assertEquals("Form validation failed.", status());
    }

    @Test
    public void c_generateSavesTheOptionsWritesTheResultAndViewsIt() throws Exception {
        File options = new File(tmp.getRoot(), "saved.OPT");
        File result = new File(tmp.getRoot(), "result.csv");
        // Each answer is armed just before the click that opens its chooser.
        answer(view.genomeFileChooser, new File(JFitomWrapperTest.sample("genome.gbk")));
        click(view.genomeFileButton);
        answer(view.sitesFileChooser, new File(JFitomWrapperTest.sample("sites.txt")));
        click(view.sitesFileButton);
        answer(view.resultsFileChooser, result);
        click(view.saveResultButton);
        view.viewResultsCheckBox.setSelected(true);

        // With no options file picked yet, Generate first asks where to save the options, and this
        // chooser receives saved.OPT.
        answer(view.saveOptionFileBeforeGeneratingResultFileChooser, options);
        click(view.generateResultButton);

        assertTrue(Files.readAllLines(options.toPath()).contains("latestOutputFile=" + result.getPath()));
        assertEquals(4, JFitomWrapperTest.sites(result).size());
        // The run's last step, not "Result cannot be opened using MS Excel.": stubs/cmd was started.
        assertEquals("Exporting result list to CSV.", status());
    }

    @Test
    public void d_aboutShowsTheVersionAndCloses() throws Exception {
        // Uses invokeLater because showing the modal dialog does not return until the dialog
        // closes. The loop below searches all windows every 50 ms for up to 200 rounds, about ten
        // seconds.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                view.showAboutBox();
            }
        });
        MainAboutBox about = null;
        for (int i = 0; i < 200 && (about == null || !about.isShowing()); i++) {
            Thread.sleep(50);
            for (Window w : Window.getWindows()) {
                // Keeps the last MainAboutBox in the window list. The outer loop stops once that
                // box is showing.
                about = w instanceof MainAboutBox ? (MainAboutBox) w : about;
            }
        }
        List<String> texts = new ArrayList<String>();
        for (Component c : about.getContentPane().getComponents()) {
            if (c instanceof JLabel) {
                texts.add(((JLabel) c).getText());
            }
        }
        // containsAll checks only presence, so the description label's text does not affect the
        // result.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("JFitom", "Alpha")));

        final MainAboutBox shown = about;
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                // doClick runs the action listener, which disposes the dialog.
                shown.closeButton.doClick();
            }
        });
        assertTrue(!about.isShowing());
    }

    @Test
    public void e_listSizeAndThresholdRadioButtonsSwitchWhichFieldIsEditable() throws Exception {
        // Switching both groups to their other button should make the matching fields editable and
        // the previous ones read-only.
        click(view.listSizeRelativeRadioButton);
        click(view.thresholdSDBandRadioButton);

        assertTrue(view.listSizeRelativeTextField.isEditable() && !view.listSizeAbsoluteTextField.isEditable());
        assertTrue(view.thresholdSDBandTextField.isEditable() && !view.thresholdNormalizedTextField.isEditable());
    }

    @Test
    public void f_optionsFilePickedInAnotherFolderFillsTheFormAndTakesTheSavedOptionsUntilDefaultsAreAsked() throws Exception {
        File defaultFolder = tmp.newFolder("default");
        new File(defaultFolder, "other.OPT").createNewFile();
        File options = new File(tmp.newFolder("elsewhere"), "picked.OPT");
        List<String> lines = Arrays.asList("latestGenomeFile=/data/g.gbk", "scoreMethod=3", "maxHysteresisLimit=150",
                "resultSizeMethod=1", "resultSizeMethodValue=20", "thresholdScoreMethod=0", "thresholdScoreValue=1.5");
        Files.write(options.toPath(), lines);

        // Two choosers are armed: the folder for the default path, then an options file from
        // another folder. The label must show picked.OPT, not other.OPT, which already sits in the
        // default folder.
        answer(view.setDefaultPathFileChooser, defaultFolder);
        answer(view.optionsFileChooser, options);
        click(view.setDefaultPathBrowseButton);

        assertEquals("picked.OPT", view.currentOptionsFileValueLabel.getText());
        assertEquals("/data/g.gbk", view.genomeFilePathTextField.getText());
        // scoreMethod=3 selects the iseq_re button, and thresholdScoreMethod=0 sends 1.5 to the SD
        // band field.
        assertTrue(view.iseq_reRadioButton.isSelected());
        assertEquals("150", view.maxHysteresisLimitTextField.getText());
        assertTrue(view.listSizeRelativeRadioButton.isSelected() && view.listSizeRelativeTextField.isEditable());
        assertEquals("20", view.listSizeRelativeTextField.getText());
        assertEquals("1.5", view.thresholdSDBandTextField.getText());

        // Generate saves the options to the file picked, not to JFITOM.OPT
        view.genomeFilePathTextField.setText(JFitomWrapperTest.sample("genome.gbk"));
        view.sitesFilePathTextField.setText(JFitomWrapperTest.sample("sites.txt"));
        view.resultFilePathTextField.setText(new File(tmp.getRoot(), "picked.csv").getPath());
        view.maxHysteresisLimitTextField.setText("120");
        click(view.generateResultButton);
        assertTrue(Files.readAllLines(options.toPath()).contains("maxHysteresisLimit=120"));
        // A relative path resolves against the working directory, where no JFITOM.OPT may appear.
        assertTrue(!new File("JFITOM.OPT").exists());

        // Defaults restore the ri score button, the 200 hysteresis limit and the 0.5 normalized
        // threshold.
        click(view.defaultOptionsButton);
        assertTrue(view.riRadioButton.isSelected());
        assertEquals("200", view.maxHysteresisLimitTextField.getText());
        assertEquals("0.5", view.thresholdNormalizedTextField.getText());
    }
}
