/*
 * Builds and drives the Swing main window that collects the run settings, keeps them in a plain
 * KEY=value options file and starts a run through JFitomWrapper. The constructor creates the
 * widgets first, then fills them from an options file (or from the Options defaults when none can
 * be opened), and then wires the status-bar timers to the application's TaskMonitor. A click on
 * the generate button checks the form field by field, writes the settings back to an options file,
 * and hands that same file to JFitomWrapper, which performs the computation; the result file may
 * then be opened through the Windows shell. Three string fields carry state between clicks:
 * jarPath is the start folder of every file chooser, defaultPath is the folder picked in the
 * default-path browser, and optionsFileName decides whether the generate step asks where to save.
 * Every handler, file writing and the computation included, runs on the Swing event thread that
 * delivers the click.
 */
package edu.ixlanex.combio.erilllab.jfitom.gui;

import edu.ixlanex.combio.erilllab.jfitom.Util.JFitomWUtil;
import edu.ixlanex.combio.erilllab.jfitom.core.FilterStrategy;
import edu.ixlanex.combio.erilllab.jfitom.core.Motif;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.logging.FileHandler;
import java.util.logging.Level;
import java.util.logging.LogManager;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;

import javax.swing.Icon;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.Timer;
import javax.swing.filechooser.FileNameExtensionFilter;

import org.jdesktop.application.Action;
import org.jdesktop.application.FrameView;
import org.jdesktop.application.ResourceMap;
import org.jdesktop.application.SingleFrameApplication;
import org.jdesktop.application.TaskMonitor;

/**
 * The application's main frame.
 */
public class MainView extends FrameView {

    /**
     * Shared by every instance. Once setLogger has raised its level to SEVERE, the INFO calls
     * routed through log() are dropped by this logger, and only SEVERE messages reach its
     * handlers, jfitom.log included.
     */
    private static final Logger LOGGER = Logger.getLogger(MainView.class.getName());
    /**
     * Static handler that setLogger creates for jfitom.log and attaches to LOGGER; the field holds
     * the most recently created one.
     */
    private static FileHandler logFileHandler;
    /**
     * Global LogManager with which setLogger registers LOGGER under its class name.
     */
    private static LogManager lm = LogManager.getLogManager();
    /**
     * Absolute path of the folder chosen in the default-path browser. It is empty until a folder
     * is chosen, and setDefaultPathBrowseButtonMouseClicked scans it for .OPT files.
     */
    private String defaultPath = "";
    /**
     * Name, not path, of the options file picked in the default-path browser. While it is empty,
     * generateResultButtonMouseClicked shows the save-as chooser. Once it is set, the options are
     * written to the file still selected in optionsFileChooser. Cancelling that chooser resets it
     * to empty.
     */
    private String optionsFileName = "";
    /**
     * Folder that every file chooser is reset to before it opens; it holds its empty start value
     * until setJarPath supplies a path.
     */
    private String jarPath = "";

    /**
     * The order of calls matters. initComponents must create the widgets before
     * initializeUIControlsFromOptionsFile writes to them, and that method's log and status calls
     * already read generateLogsCheckBox and statusMessageLabel. A null optionsFilePath means the
     * default JFITOM.OPT in the working directory. A non-blank genomeFilePath or sitesFilePath
     * replaces the matching entry from the file. Messages logged while the options are read come
     * before setLogger attaches the file handler, so they are not written to jfitom.log.
     */
    public MainView(SingleFrameApplication app, String optionsFilePath, String genomeFilePath, String sitesFilePath) {
        super(app);
        initComponents();
        initializeUIControlsFromOptionsFile(optionsFilePath, genomeFilePath, sitesFilePath);
        // Outside Windows the panel is sized from the screen: 54% of its width and 87% of its
        // height, truncated to int. For a 1920x1080 screen that gives 1036x939, set as both the
        // size and the maximum size. On Windows the 550x732 set in initComponents stays.
        if (!System.getProperty("os.name").startsWith("Windows")) {
            Toolkit toolkit = Toolkit.getDefaultToolkit();
            Dimension scrnsize = toolkit.getScreenSize();
            System.out.println("Screen size : " + scrnsize);
            mainPanel.setSize(new Dimension((int) (scrnsize.getWidth() * 0.54), (int) (scrnsize.getHeight() * 0.87)));
            mainPanel.setMaximumSize(new Dimension((int) (scrnsize.getWidth() * 0.54), (int) (scrnsize.getHeight() * 0.87)));
            mainPanel.repaint();
            // getSize(Dimension) writes the panel size into the Dimension passed and returns it.
            // After this call scrnsize holds the panel size, not the screen size.
            System.out.println("Window size : " + mainPanel.getSize(scrnsize));
        }


        // If jfitom.log cannot be opened, the IOException is reported through a fresh logger
        // lookup and the window is still built, only without the file handler.
        try {
            setLogger();
        } catch (IOException ex) {
            Logger.getLogger(MainView.class.getName()).log(Level.SEVERE, null, ex);
        }

        //status bar initialization.



        ResourceMap resourceMap = getResourceMap();
        // Milliseconds that a status message stays before messageTimer blanks it, read from the
        // StatusBar.messageTimeout resource key.
        int messageTimeout = resourceMap.getInteger("StatusBar.messageTimeout");
        // One-shot timer that blanks the status message. The TaskMonitor message handler restarts
        // it, so each new message gets the full timeout. setStatusBarText never starts it, so text
        // set that way stays until it is replaced.
        messageTimer = new Timer(messageTimeout, new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                statusMessageLabel.setText("");
            }
        });
        // Without this the timer would keep firing and clear the label at every interval, instead
        // of once after the latest message.
        messageTimer.setRepeats(false);
        int busyAnimationRate = resourceMap.getInteger("StatusBar.busyAnimationRate");
        // Loads one icon per slot of busyIcons (15 slots) from the keys StatusBar.busyIcons[0] to
        // StatusBar.busyIcons[14]. Growing the array needs matching resource keys.
        for (int i = 0; i < busyIcons.length; i++) {
            busyIcons[i] = resourceMap.getIcon("StatusBar.busyIcons[" + i + "]");
        }
        // Advances the spinner one frame every busyAnimationRate milliseconds while a task runs.
        // Only the TaskMonitor listener below starts and stops it.
        busyIconTimer = new Timer(busyAnimationRate, new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                // Wraps around at the array length: after frame 14 the index becomes (14 + 1) % 15
                // = 0.
                busyIconIndex = (busyIconIndex + 1) % busyIcons.length;
                statusAnimationLabel.setIcon(busyIcons[busyIconIndex]);
            }
        });
        idleIcon = resourceMap.getIcon("StatusBar.idleIcon");
        statusAnimationLabel.setIcon(idleIcon);

        // connecting action tasks to status bar via TaskMonitor
        TaskMonitor taskMonitor = new TaskMonitor(getApplication().getContext());
        // Turns TaskMonitor property changes into status-bar updates. started begins the spinner
        // from frame 0, done stops it and shows the idle icon, and message shows the new text and
        // restarts messageTimer.
        taskMonitor.addPropertyChangeListener(new java.beans.PropertyChangeListener() {

            @Override
            public void propertyChange(java.beans.PropertyChangeEvent evt) {
                String propertyName = evt.getPropertyName();
                if ("started".equals(propertyName)) {
                    // If several tasks start in a row, the running animation is left alone instead
                    // of jumping back to frame 0.
                    if (!busyIconTimer.isRunning()) {
                        statusAnimationLabel.setIcon(busyIcons[0]);
                        busyIconIndex = 0;
                        busyIconTimer.start();
                    }
                } else if ("done".equals(propertyName)) {
                    busyIconTimer.stop();
                    statusAnimationLabel.setIcon(idleIcon);
                } else if ("message".equals(propertyName)) {
                    String text = (String) (evt.getNewValue());
                    // A null message clears the label rather than showing the word null.
                    statusMessageLabel.setText((text == null) ? "" : text);
                    messageTimer.restart();
                } else if ("progress".equals(propertyName)) {
                    int value = (Integer) (evt.getNewValue());
                }
            }
        });
    }

    /**
     * Sets up the file log. The level is raised to SEVERE, the logger is registered with the
     * LogManager, and a FileHandler writes plain-text records to jfitom.log in the working
     * directory. The handler is opened without append, so each call replaces an earlier
     * jfitom.log. An IOException from opening it goes to the constructor, which reports it and
     * carries on.
     */
    private void setLogger() throws IOException {
        LOGGER.setLevel(Level.SEVERE);
        lm.addLogger(LOGGER);
        logFileHandler = new FileHandler("jfitom.log");
        logFileHandler.setFormatter(new SimpleFormatter());
        LOGGER.addHandler(logFileHandler);
    }

    /**
     * Resets every option widget except the genome and sites paths from the string constants in
     * Options. Numeric defaults are parsed with Integer.parseInt at each comparison, so a
     * non-numeric default throws NumberFormatException, and a number that matches no branch leaves
     * that group as it was. The default-options button uses it, and so does the fallback taken
     * when the options file is missing or cannot be read.
     */
    public void initializeUIControlsWithDefaultValues() {
        log(Level.INFO, "UI controls initialized with default values.");
        setStatusBarText("UI controls initialized with default values.");
        // Only the exact string Y selects the box; any other value, lower-case y included, clears
        // it.
        if ("Y".equals(Options.DEFAULT_IS_PALINDROME)) {
            palindromeCheckBox.setSelected(true);
        } else {
            palindromeCheckBox.setSelected(false);
        }

        resultFilePathTextField.setText(Options.DEFAULT_OUTPUT_FILE);

        //setting scoring method
        if (Integer.parseInt(Options.DEFAULT_SCORE_METHOD) == Motif.SCORE_METHOD_RI) {
            riRadioButton.setSelected(true);
        } else if (Integer.parseInt(Options.DEFAULT_SCORE_METHOD) == Motif.SCORE_METHOD_RI_RSEQ) {
            ri_rseqRadioButton.setSelected(true);
        } else if (Integer.parseInt(Options.DEFAULT_SCORE_METHOD) == Motif.SCORE_METHOD_ISEQ) {
            iseqRadioButton.setSelected(true);
        } else if (Integer.parseInt(Options.DEFAULT_SCORE_METHOD) == Motif.SCORE_METHOD_ISEQ_RE) {
            iseq_reRadioButton.setSelected(true);
        }

        //setting annotation strategy
        maxHysteresisLimitTextField.setText(Options.DEFAULT_MAX_HYSTERESIS_LIMIT);
        maxInterGenicDistanceTextField.setText(Options.DEFAULT_MAX_INTERGENIC_DISTANCE);
        maxOperatorDistanceOutGeneTextField.setText(Options.DEFAULT_MAX_OPERATOR_DISTANCE_OUT);
        maxOperatorDistanceInGeneTextField.setText(Options.DEFAULT_MAX_OPERATOR_DISTANCE_IN);


        //setting result size
        if (Integer.parseInt(Options.DEFAULT_RESULT_SIZE_METHOD) == FilterStrategy.LIST_SIZE_IN_NUMBER) {
            listSizeAbsoluteRadioButton.setSelected(true);
            listSizeAbsoluteTextField.setEditable(true);
            listSizeAbsoluteTextField.setText(Options.DEFAULT_RESULT_SIZE_METHOD_VALUE);
            listSizeRelativeRadioButton.setSelected(false);
            listSizeRelativeTextField.setEditable(false);
            listSizeRelativeTextField.setText("");
        } else if (Integer.parseInt(Options.DEFAULT_RESULT_SIZE_METHOD) == FilterStrategy.LIST_SIZE_IN_PERCENT) {
            listSizeAbsoluteRadioButton.setSelected(false);
            listSizeAbsoluteTextField.setEditable(false);
            listSizeAbsoluteTextField.setText("");
            listSizeRelativeRadioButton.setSelected(true);
            listSizeRelativeTextField.setEditable(true);
            listSizeRelativeTextField.setText(Options.DEFAULT_RESULT_SIZE_METHOD_VALUE);
        }


        //setting selection strategy
        if (Integer.parseInt(Options.DEFAULT_THRESHOLD_SCORE_METHOD) == FilterStrategy.THRESHOLD_METHOD_NORMALIZED) {
            thresholdNormalizedRadioButton.setSelected(true);

            thresholdNormalizedTextField.setEditable(true);
            thresholdNormalizedTextField.setText(Options.DEFAULT_THRESHOLD_SCORE_VALUE);
            thresholdSDBandRadioButton.setSelected(false);

            thresholdSDBandTextField.setEditable(false);
            thresholdSDBandTextField.setText("");
        } else if (Integer.parseInt(Options.DEFAULT_THRESHOLD_SCORE_METHOD) == FilterStrategy.THRESHOLD_METHOD_SD_BAND) {
            thresholdNormalizedRadioButton.setSelected(false);

            thresholdNormalizedTextField.setEditable(false);
            thresholdNormalizedTextField.setText("");
            thresholdSDBandRadioButton.setSelected(true);

            thresholdSDBandTextField.setEditable(true);
            thresholdSDBandTextField.setText(Options.DEFAULT_THRESHOLD_SCORE_VALUE);
        }

        // This box also gates log(), so clearing it here silences every later log call until it is
        // checked again.
        if ("Y".equals(Options.DEFAULT_GENERATE_LOGS)) {
            generateLogsCheckBox.setSelected(true);
        } else {
            generateLogsCheckBox.setSelected(false);
        }

        // Decides whether generateResultButtonMouseClicked opens the result file after a run.
        if ("Y".equals(Options.DEFAULT_VIEW_RESULT)) {
            viewResultsCheckBox.setSelected(true);
        } else {
            viewResultsCheckBox.setSelected(false);
        }

        setStatusBarText("Options are set to default.");

    }

    /**
     * Reads an options file of KEY=value lines and applies each known key to its widget; unknown
     * keys are read and ignored. Lines are applied in file order, so a method key must come before
     * its value key, because the value goes into whichever field the radio selected at that moment
     * owns. For example, a result-size value line read before the result-size method line lands in
     * the field that was selected then. A missing or unreadable file falls back to
     * initializeUIControlsWithDefaultValues. A non-numeric method value throws
     * NumberFormatException out of this method.
     */
    public void initializeUIControlsFromOptionsFile(String overridingOptionsFile, String genomeFilePath, String sitesFilePath) {
        try {
            System.out.println(System.getProperty("user.dir"));
            // Without an overriding file, the relative name resolves against the working directory
            // printed just above, not the jar location. If the file read is missing,
            // FileNotFoundException jumps straight to the defaults.
            BufferedReader optionsFile = new BufferedReader(new FileReader(overridingOptionsFile != null ? overridingOptionsFile : "JFITOM.OPT"));

            // Only an explicitly passed file is announced; reading the default file adds no extra
            // status.
            if (overridingOptionsFile != null) {
                log(Level.INFO, "Options file overriden by user chosen file.");
                setStatusBarText("Options file overriden by user chosen file.");
            }

            String currentLine = null;
            // The reader opened above is closed when this block ends, whether the loop finishes or
            // an IOException is thrown.
            try (optionsFile) {
                log(Level.INFO, "Started reading options file.");
                setStatusBarText("Started reading options file.");
                // readLine returns null at end of file, which ends the loop.
                while ((currentLine = optionsFile.readLine()) != null) {
                    // Only lines whose very first character is # are skipped; a line with spaces
                    // before # is split like any other line.
                    if (!currentLine.startsWith("#")) {
                        // split drops trailing empty strings, so KEY= gives a one-element array
                        // and is skipped below. Spaces around both parts are trimmed, so KEY =
                        // value gives the option KEY and the value value. Only the first two
                        // pieces are kept, so any text after a second = is not part of the value.
                        String[] optionValuePair = currentLine.split("=");
                        // lines without a value carry no option
                        if (optionValuePair.length < 2) {
                            continue;
                        }
                        String option = optionValuePair[0].trim();
                        String value = optionValuePair[1].trim();

                        // A non-blank argument takes precedence over the file: it is written again
                        // on every line that has a key and a value, and the file's genome entry is
                        // ignored. When the file is missing or has no such lines, the argument is
                        // never applied. setDefaultPathBrowseButtonMouseClicked passes an empty
                        // string, so the entry from the file is used there.
                        if (genomeFilePath != null && !genomeFilePath.trim().equals("")) {
                            genomeFilePathTextField.setText(genomeFilePath);

                        } else if (Options.OPTION_LATEST_GENOME_FILE.equals(option)) {
                            genomeFilePathTextField.setText(value);
                        }

                        // Same precedence for the sites path: a non-blank argument replaces the
                        // file's sites entry.
                        if (sitesFilePath != null && !sitesFilePath.trim().equals("")) {
                            sitesFilePathTextField.setText(sitesFilePath);

                        } else if (Options.OPTION_LATEST_SITES_FILE.equals(option)) {
                            sitesFilePathTextField.setText(value);

                        }
                        // Y selects the palindrome box; any other value clears it.
                        if (Options.OPTION_IS_PALINDROME.equals(option)) {
                            if ("Y".equals(value)) {
                                palindromeCheckBox.setSelected(true);
                            } else {
                                palindromeCheckBox.setSelected(false);
                            }
                        }


                        // The output path goes straight into the read-only result field.
                        if (Options.OPTION_OUTPUT_FILE.equals(option)) {
                            resultFilePathTextField.setText(value);

                        }

                        //setting scoring method
                        if (Options.OPTION_SCORE_METHOD.equals(option)) {
                            // The value is parsed again for each comparison. A number that matches
                            // none of the four methods leaves the current selection. A non-number
                            // throws NumberFormatException, which neither catch of this method
                            // handles.
                            if (Motif.SCORE_METHOD_RI == Integer.parseInt(value)) {
                                riRadioButton.setSelected(true);
                            } else if (Motif.SCORE_METHOD_RI_RSEQ == Integer.parseInt(value)) {
                                ri_rseqRadioButton.setSelected(true);
                            } else if (Motif.SCORE_METHOD_ISEQ == Integer.parseInt(value)) {
                                iseqRadioButton.setSelected(true);
                            } else if (Motif.SCORE_METHOD_ISEQ_RE == Integer.parseInt(value)) {
                                iseq_reRadioButton.setSelected(true);
                            }
                        }


                        //setting annotation strategy

                        if (Options.OPTION_MAX_HYSTERESIS_LIMIT.equals(option)) {
                            maxHysteresisLimitTextField.setText(value);
                        }
                        if (Options.OPTION_MAX_INTERGENIC_DISTANCE.equals(option)) {
                            maxInterGenicDistanceTextField.setText(value);
                        }
                        if (Options.OPTION_MAX_OPERATOR_DISTANCE_OUT.equals(option)) {
                            maxOperatorDistanceOutGeneTextField.setText(value);
                        }
                        if (Options.OPTION_MAX_OPERATOR_DISTANCE_IN.equals(option)) {
                            maxOperatorDistanceInGeneTextField.setText(value);
                        }


                        //setting result size
                        if (Options.OPTION_RESULT_SIZE_METHOD.equals(option)) {
                            // Only the selection and the editability change here. The number
                            // itself comes from the value key, which must come after this line to
                            // reach the newly selected field.
                            if (FilterStrategy.LIST_SIZE_IN_NUMBER == Integer.parseInt(value)) {
                                listSizeAbsoluteRadioButton.setSelected(true);
                                listSizeAbsoluteTextField.setEditable(true);
                                listSizeRelativeRadioButton.setSelected(false);
                                listSizeRelativeTextField.setEditable(false);
                            } else if (FilterStrategy.LIST_SIZE_IN_PERCENT == Integer.parseInt(value)) {
                                listSizeAbsoluteRadioButton.setSelected(false);
                                listSizeAbsoluteTextField.setEditable(false);
                                listSizeRelativeRadioButton.setSelected(true);
                                listSizeRelativeTextField.setEditable(true);
                            }
                        }
                        // The value goes into the absolute field while that radio is selected, and
                        // into the relative field otherwise.
                        if (Options.OPTION_RESULT_SIZE_METHOD_VALUE.equals(option)) {
                            if (listSizeAbsoluteRadioButton.isSelected()) {
                                listSizeAbsoluteTextField.setText(value);
                            } else {
                                listSizeRelativeTextField.setText(value);
                            }
                        }


                        //setting selection strategy
                        if (Options.OPTION_THRESHOLD_SCORE_METHOD.equals(option)) {
                            // Same split as the result size: the method key picks the radio and
                            // the editable field, and the score value key that follows fills it.
                            if (FilterStrategy.THRESHOLD_METHOD_NORMALIZED == Integer.parseInt(value)) {
                                thresholdNormalizedRadioButton.setSelected(true);
                                thresholdNormalizedTextField.setEditable(true);
                                thresholdSDBandRadioButton.setSelected(false);
                                thresholdSDBandTextField.setEditable(false);
                            } else if (FilterStrategy.THRESHOLD_METHOD_SD_BAND == Integer.parseInt(value)) {
                                thresholdNormalizedRadioButton.setSelected(false);
                                thresholdNormalizedTextField.setEditable(false);
                                thresholdSDBandRadioButton.setSelected(true);
                                thresholdSDBandTextField.setEditable(true);
                            }
                        }

                        // Placed according to the threshold radio selected at this point in the
                        // file.
                        if (Options.OPTION_THRESHOLD_SCORE_VALUE.equals(option)) {
                            if (thresholdNormalizedRadioButton.isSelected()) {
                                thresholdNormalizedTextField.setText(value);
                            } else {
                                thresholdSDBandTextField.setText(value);
                            }

                        }

                        // Takes effect at once: later log calls in this same loop already follow
                        // the new setting.
                        if (Options.OPTION_GENERATE_LOGS.equals(option)) {
                            if ("Y".equals(value)) {
                                generateLogsCheckBox.setSelected(true);
                            } else {
                                generateLogsCheckBox.setSelected(false);
                            }
                        }
                        // Y makes a finished run open the result file.
                        if (Options.OPTION_VIEW_RESULT.equals(option)) {
                            if ("Y".equals(value)) {
                                viewResultsCheckBox.setSelected(true);
                            } else {
                                viewResultsCheckBox.setSelected(false);
                            }
                        }
                        // Rewritten after each applied line, so it appears only when at least one
                        // line has both a key and a value. An empty file leaves the
                        // started-reading message showing.
                        setStatusBarText("Options are set according to the options file.");
                    }

                }
            } catch (IOException ex) {
                log(Level.SEVERE, "I/O exception in reading options file.");
                setStatusBarText("I/O exception in reading options file.");
                initializeUIControlsWithDefaultValues();
            }

        } catch (FileNotFoundException ex) {
            log(Level.SEVERE, "No options file found.");
            setStatusBarText("No options file found.");
            initializeUIControlsWithDefaultValues();
        }



    }

    /**
     * Bound by its method name: initComponents fetches showAboutBox from the framework action map
     * for the About menu item.
     */
    @Action
    public void showAboutBox() {
        // The dialog is built once, centred over the main frame, and reused on later calls.
        if (aboutBox == null) {
            JFrame mainFrame = Main.getApplication().getMainFrame();
            aboutBox = new MainAboutBox(mainFrame);
            aboutBox.setLocationRelativeTo(mainFrame);
        }
        Main.getApplication().show(aboutBox);
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {

        mainPanel = new javax.swing.JPanel();
        filesPanel = new javax.swing.JPanel();
        genomeFilePathTextField = new javax.swing.JTextField();
        genomeFileButton = new javax.swing.JButton();
        sitesFilePathTextField = new javax.swing.JTextField();
        sitesFileButton = new javax.swing.JButton();
        resultFilePathTextField = new javax.swing.JTextField();
        saveResultButton = new javax.swing.JButton();
        palindromeCheckBox = new javax.swing.JCheckBox();
        jLabel9 = new javax.swing.JLabel();
        jLabel10 = new javax.swing.JLabel();
        jLabel11 = new javax.swing.JLabel();
        scoringMethodsPanel = new javax.swing.JPanel();
        riRadioButton = new javax.swing.JRadioButton();
        ri_rseqRadioButton = new javax.swing.JRadioButton();
        iseqRadioButton = new javax.swing.JRadioButton();
        iseq_reRadioButton = new javax.swing.JRadioButton();
        annotationStrategyPanel = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        jLabel4 = new javax.swing.JLabel();
        maxHysteresisLimitTextField = new javax.swing.JTextField();
        maxInterGenicDistanceTextField = new javax.swing.JTextField();
        maxOperatorDistanceOutGeneTextField = new javax.swing.JTextField();
        maxOperatorDistanceInGeneTextField = new javax.swing.JTextField();
        filteringStrategyPanel = new javax.swing.JPanel();
        jLabel5 = new javax.swing.JLabel();
        listSizeAbsoluteRadioButton = new javax.swing.JRadioButton();
        listSizeAbsoluteTextField = new javax.swing.JTextField();
        jLabel6 = new javax.swing.JLabel();
        listSizeRelativeRadioButton = new javax.swing.JRadioButton();
        listSizeRelativeTextField = new javax.swing.JTextField();
        jLabel7 = new javax.swing.JLabel();
        jLabel8 = new javax.swing.JLabel();
        thresholdNormalizedRadioButton = new javax.swing.JRadioButton();
        thresholdNormalizedTextField = new javax.swing.JTextField();
        thresholdSDBandRadioButton = new javax.swing.JRadioButton();
        thresholdSDBandTextField = new javax.swing.JTextField();
        resultOptionsPanel = new javax.swing.JPanel();
        generateLogsCheckBox = new javax.swing.JCheckBox();
        viewResultsCheckBox = new javax.swing.JCheckBox();
        generateResultButton = new javax.swing.JButton();
        defaultOptionsButton = new javax.swing.JButton();
        pathOptionsFilePanel = new javax.swing.JPanel();
        setDefaultPathLabel = new javax.swing.JLabel();
        setDefaultPathTextField = new javax.swing.JTextField();
        setDefaultPathBrowseButton = new javax.swing.JButton();
        currentOptionsFileLabel = new javax.swing.JLabel();
        currentOptionsFileValueLabel = new javax.swing.JLabel();
        menuBar = new javax.swing.JMenuBar();
        javax.swing.JMenu fileMenu = new javax.swing.JMenu();
        javax.swing.JMenuItem exitMenuItem = new javax.swing.JMenuItem();
        javax.swing.JMenu helpMenu = new javax.swing.JMenu();
        javax.swing.JMenuItem aboutMenuItem = new javax.swing.JMenuItem();
        genomeFileChooser = new javax.swing.JFileChooser();
        sitesFileChooser = new javax.swing.JFileChooser();
        resultsFileChooser = new javax.swing.JFileChooser();
        scoringMethodButtonGroup = new javax.swing.ButtonGroup();
        resultListSizeButtonGroup = new javax.swing.ButtonGroup();
        thresholdScorebuttonGroup = new javax.swing.ButtonGroup();
        statusPanel = new javax.swing.JPanel();
        javax.swing.JSeparator statusPanelSeparator = new javax.swing.JSeparator();
        statusMessageLabel = new javax.swing.JLabel();
        statusAnimationLabel = new javax.swing.JLabel();
        progressBar = new javax.swing.JProgressBar();
        setDefaultPathFileChooser = new javax.swing.JFileChooser();
        optionsFileChooser = new javax.swing.JFileChooser();
        saveOptionFileBeforeGeneratingResultFileChooser = new javax.swing.JFileChooser();

        // Initial size 550x732; outside Windows the constructor later resizes the panel from the
        // screen size.
        mainPanel.setMaximumSize(new java.awt.Dimension(550, 732));
        mainPanel.setName("mainPanel"); // NOI18N
        mainPanel.setNextFocusableComponent(genomeFilePathTextField);
        mainPanel.setPreferredSize(new java.awt.Dimension(550, 732));

        // MainView resources are looked up through the running application of class Main. Keys
        // follow the pattern component.property, such as filesPanel.border.title.
        org.jdesktop.application.ResourceMap resourceMap = org.jdesktop.application.Application.getInstance(edu.ixlanex.combio.erilllab.jfitom.gui.Main.class).getContext().getResourceMap(MainView.class);
        filesPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(resourceMap.getString("filesPanel.border.title"))); // NOI18N
        filesPanel.setName("filesPanel"); // NOI18N
        filesPanel.setPreferredSize(new java.awt.Dimension(550, 732));

        genomeFilePathTextField.setBackground(resourceMap.getColor("genomeFilePathTextField.background")); // NOI18N
        // The path fields are read-only; their text comes only from the file choosers or from the
        // options being loaded.
        genomeFilePathTextField.setEditable(false);
        genomeFilePathTextField.setForeground(resourceMap.getColor("genomeFilePathTextField.foreground")); // NOI18N
        // validateForm treats both an empty field and the literal Show genome file as no file
        // chosen.
        genomeFilePathTextField.setText(resourceMap.getString("genomeFilePathTextField.text")); // NOI18N
        genomeFilePathTextField.setToolTipText(resourceMap.getString("genomeFilePathTextField.toolTipText")); // NOI18N
        genomeFilePathTextField.setName("genomeFilePathTextField"); // NOI18N

        genomeFileButton.setText(resourceMap.getString("genomeFileButton.text")); // NOI18N
        genomeFileButton.setToolTipText(resourceMap.getString("genomeFileButton.toolTipText")); // NOI18N
        genomeFileButton.setName("genomeFileButton"); // NOI18N
        genomeFileButton.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                genomeFileButtonMouseClicked(evt);
            }
        });

        sitesFilePathTextField.setBackground(resourceMap.getColor("sitesFilePathTextField.background")); // NOI18N
        sitesFilePathTextField.setEditable(false);
        sitesFilePathTextField.setForeground(resourceMap.getColor("sitesFilePathTextField.foreground")); // NOI18N
        // validateForm treats both an empty field and the literal Show sites file as no file
        // chosen.
        sitesFilePathTextField.setText(resourceMap.getString("sitesFilePathTextField.text")); // NOI18N
        sitesFilePathTextField.setToolTipText(resourceMap.getString("sitesFilePathTextField.toolTipText")); // NOI18N
        sitesFilePathTextField.setName("sitesFilePathTextField"); // NOI18N

        sitesFileButton.setText(resourceMap.getString("sitesFileButton.text")); // NOI18N
        sitesFileButton.setToolTipText(resourceMap.getString("sitesFileButton.toolTipText")); // NOI18N
        sitesFileButton.setName("sitesFileButton"); // NOI18N
        sitesFileButton.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                sitesFileButtonMouseClicked(evt);
            }
        });

        resultFilePathTextField.setBackground(resourceMap.getColor("resultFilePathTextField.background")); // NOI18N
        resultFilePathTextField.setEditable(false);
        resultFilePathTextField.setForeground(resourceMap.getColor("resultFilePathTextField.foreground")); // NOI18N
        // validateForm treats both an empty field and the literal Specify output file path as no
        // output chosen.
        resultFilePathTextField.setText(resourceMap.getString("resultFilePathTextField.text")); // NOI18N
        resultFilePathTextField.setToolTipText(resourceMap.getString("resultFilePathTextField.toolTipText")); // NOI18N
        resultFilePathTextField.setName("resultFilePathTextField"); // NOI18N

        saveResultButton.setText(resourceMap.getString("saveResultButton.text")); // NOI18N
        saveResultButton.setToolTipText(resourceMap.getString("saveResultButton.toolTipText")); // NOI18N
        saveResultButton.setName("saveResultButton"); // NOI18N
        saveResultButton.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                saveResultButtonMouseClicked(evt);
            }
        });

        // Stays selected until the options file or the defaults are applied in the constructor.
        palindromeCheckBox.setSelected(true);
        palindromeCheckBox.setText(resourceMap.getString("palindromeCheckBox.text")); // NOI18N
        palindromeCheckBox.setName("palindromeCheckBox"); // NOI18N

        jLabel9.setText(resourceMap.getString("jLabel9.text")); // NOI18N
        jLabel9.setName("jLabel9"); // NOI18N

        jLabel10.setText(resourceMap.getString("jLabel10.text")); // NOI18N
        jLabel10.setName("jLabel10"); // NOI18N

        jLabel11.setText(resourceMap.getString("jLabel11.text")); // NOI18N
        jLabel11.setName("jLabel11"); // NOI18N

        javax.swing.GroupLayout filesPanelLayout = new javax.swing.GroupLayout(filesPanel);
        filesPanel.setLayout(filesPanelLayout);
        filesPanelLayout.setHorizontalGroup(
            filesPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(filesPanelLayout.createSequentialGroup()
                .addComponent(jLabel9)
                .addContainerGap(223, Short.MAX_VALUE))
            .addGroup(filesPanelLayout.createSequentialGroup()
                .addComponent(jLabel10)
                .addContainerGap())
            .addGroup(filesPanelLayout.createSequentialGroup()
                .addGroup(filesPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addGroup(javax.swing.GroupLayout.Alignment.LEADING, filesPanelLayout.createSequentialGroup()
                        .addComponent(sitesFilePathTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 204, Short.MAX_VALUE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(sitesFileButton))
                    .addGroup(javax.swing.GroupLayout.Alignment.LEADING, filesPanelLayout.createSequentialGroup()
                        .addComponent(genomeFilePathTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 204, Short.MAX_VALUE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(genomeFileButton)))
                .addGap(2, 2, 2))
            .addGroup(filesPanelLayout.createSequentialGroup()
                .addComponent(palindromeCheckBox)
                .addContainerGap())
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, filesPanelLayout.createSequentialGroup()
                .addComponent(resultFilePathTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 206, Short.MAX_VALUE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(saveResultButton))
            .addGroup(filesPanelLayout.createSequentialGroup()
                .addComponent(jLabel11)
                .addContainerGap())
        );

        // Gives the three browse buttons one shared width so that the path fields line up.
        filesPanelLayout.linkSize(javax.swing.SwingConstants.HORIZONTAL, new java.awt.Component[] {genomeFileButton, saveResultButton, sitesFileButton});

        filesPanelLayout.setVerticalGroup(
            filesPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, filesPanelLayout.createSequentialGroup()
                .addComponent(jLabel9, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(filesPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(genomeFilePathTextField)
                    .addComponent(genomeFileButton, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jLabel10, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(filesPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(sitesFilePathTextField)
                    .addComponent(sitesFileButton, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(palindromeCheckBox, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGap(18, 18, 18)
                .addComponent(jLabel11)
                .addGap(2, 2, 2)
                .addGroup(filesPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(resultFilePathTextField)
                    .addComponent(saveResultButton, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addGap(19, 19, 19))
        );

        scoringMethodsPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(resourceMap.getString("scoringMethodsPanel.border.title"))); // NOI18N
        scoringMethodsPanel.setName("scoringMethodsPanel"); // NOI18N

        // The button group keeps exactly one scoring method selected. RI starts selected, and
        // generateResultButtonMouseClicked writes ISEQ_RE whenever none of the first three is
        // selected.
        scoringMethodButtonGroup.add(riRadioButton);
        riRadioButton.setSelected(true);
        riRadioButton.setText(resourceMap.getString("RI_RadioButton.text")); // NOI18N
        riRadioButton.setToolTipText(resourceMap.getString("RI_RadioButton.toolTipText")); // NOI18N
        riRadioButton.setName("RI_RadioButton"); // NOI18N

        scoringMethodButtonGroup.add(ri_rseqRadioButton);
        ri_rseqRadioButton.setText(resourceMap.getString("RI_RSEQ_RadioButton.text")); // NOI18N
        ri_rseqRadioButton.setName("RI_RSEQ_RadioButton"); // NOI18N

        scoringMethodButtonGroup.add(iseqRadioButton);
        iseqRadioButton.setText(resourceMap.getString("ISEQ_RadioButton.text")); // NOI18N
        iseqRadioButton.setName("ISEQ_RadioButton"); // NOI18N

        scoringMethodButtonGroup.add(iseq_reRadioButton);
        iseq_reRadioButton.setText(resourceMap.getString("ISEQ_RE_RadioButton.text")); // NOI18N
        iseq_reRadioButton.setName("ISEQ_RE_RadioButton"); // NOI18N

        javax.swing.GroupLayout scoringMethodsPanelLayout = new javax.swing.GroupLayout(scoringMethodsPanel);
        scoringMethodsPanel.setLayout(scoringMethodsPanelLayout);
        scoringMethodsPanelLayout.setHorizontalGroup(
            scoringMethodsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(scoringMethodsPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(riRadioButton)
                .addGap(56, 56, 56)
                .addComponent(ri_rseqRadioButton)
                .addGap(28, 28, 28)
                .addComponent(iseqRadioButton)
                .addGap(43, 43, 43)
                .addComponent(iseq_reRadioButton)
                .addContainerGap(258, Short.MAX_VALUE))
        );
        scoringMethodsPanelLayout.setVerticalGroup(
            scoringMethodsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(scoringMethodsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                .addComponent(ri_rseqRadioButton)
                .addComponent(iseqRadioButton)
                .addComponent(iseq_reRadioButton)
                .addComponent(riRadioButton))
        );

        annotationStrategyPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(resourceMap.getString("annotationStrategyPanel.border.title"))); // NOI18N
        annotationStrategyPanel.setName("annotationStrategyPanel"); // NOI18N

        jLabel1.setText(resourceMap.getString("maxHysteresisLimitLabel.text")); // NOI18N
        jLabel1.setName("maxHysteresisLimitLabel"); // NOI18N

        jLabel2.setText(resourceMap.getString("maxInterGenicDistanceLabel.text")); // NOI18N
        jLabel2.setName("maxInterGenicDistanceLabel"); // NOI18N

        jLabel3.setText(resourceMap.getString("maxOpDistanceOutLabel.text")); // NOI18N
        jLabel3.setName("maxOpDistanceOutLabel"); // NOI18N

        jLabel4.setText(resourceMap.getString("maxOpDistanceInLabel.text")); // NOI18N
        jLabel4.setName("maxOpDistanceInLabel"); // NOI18N

        maxHysteresisLimitTextField.setText(resourceMap.getString("maxHysteresisLimitTextField.text")); // NOI18N
        maxHysteresisLimitTextField.setToolTipText(resourceMap.getString("maxHysteresisLimitTextField.toolTipText")); // NOI18N
        maxHysteresisLimitTextField.setName("maxHysteresisLimitTextField"); // NOI18N

        maxInterGenicDistanceTextField.setText(resourceMap.getString("maxInterGenicDistanceTextField.text")); // NOI18N
        maxInterGenicDistanceTextField.setToolTipText(resourceMap.getString("maxInterGenicDistanceTextField.toolTipText")); // NOI18N
        maxInterGenicDistanceTextField.setName("maxInterGenicDistanceTextField"); // NOI18N

        maxOperatorDistanceOutGeneTextField.setText(resourceMap.getString("maxOperatorDistanceOutGeneTextField.text")); // NOI18N
        maxOperatorDistanceOutGeneTextField.setToolTipText(resourceMap.getString("maxOperatorDistanceOutGeneTextField.toolTipText")); // NOI18N
        maxOperatorDistanceOutGeneTextField.setName("maxOperatorDistanceOutGeneTextField"); // NOI18N

        maxOperatorDistanceInGeneTextField.setText(resourceMap.getString("maxOperatorDistanceInGeneTextField.text")); // NOI18N
        maxOperatorDistanceInGeneTextField.setToolTipText(resourceMap.getString("maxOperatorDistanceInGeneTextField.toolTipText")); // NOI18N
        maxOperatorDistanceInGeneTextField.setName("maxOperatorDistanceInGeneTextField"); // NOI18N

        javax.swing.GroupLayout annotationStrategyPanelLayout = new javax.swing.GroupLayout(annotationStrategyPanel);
        annotationStrategyPanel.setLayout(annotationStrategyPanelLayout);
        annotationStrategyPanelLayout.setHorizontalGroup(
            annotationStrategyPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(annotationStrategyPanelLayout.createSequentialGroup()
                .addGroup(annotationStrategyPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(jLabel1)
                    .addComponent(jLabel2)
                    .addComponent(jLabel3)
                    .addComponent(jLabel4))
                .addGap(57, 57, 57)
                .addGroup(annotationStrategyPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                    .addComponent(maxInterGenicDistanceTextField)
                    .addComponent(maxOperatorDistanceOutGeneTextField)
                    .addComponent(maxOperatorDistanceInGeneTextField)
                    .addComponent(maxHysteresisLimitTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 49, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addContainerGap(372, Short.MAX_VALUE))
        );
        annotationStrategyPanelLayout.setVerticalGroup(
            annotationStrategyPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(annotationStrategyPanelLayout.createSequentialGroup()
                .addGroup(annotationStrategyPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel1)
                    .addComponent(maxHysteresisLimitTextField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(annotationStrategyPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel2)
                    .addComponent(maxInterGenicDistanceTextField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(annotationStrategyPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel3)
                    .addComponent(maxOperatorDistanceOutGeneTextField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(annotationStrategyPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(jLabel4)
                    .addComponent(maxOperatorDistanceInGeneTextField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        filteringStrategyPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(resourceMap.getString("filteringStrategyPanel.border.title"))); // NOI18N
        filteringStrategyPanel.setName("filteringStrategyPanel"); // NOI18N

        jLabel5.setText(resourceMap.getString("jLabel5.text")); // NOI18N
        jLabel5.setName("jLabel5"); // NOI18N

        // Absolute list size starts selected. Together with the relative button it forms one
        // group, and the click handlers swap which text field is editable.
        resultListSizeButtonGroup.add(listSizeAbsoluteRadioButton);
        listSizeAbsoluteRadioButton.setSelected(true);
        listSizeAbsoluteRadioButton.setText(resourceMap.getString("listSizeAbsoluteRadioButton.text")); // NOI18N
        listSizeAbsoluteRadioButton.setName("listSizeAbsoluteRadioButton"); // NOI18N
        listSizeAbsoluteRadioButton.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                listSizeAbsoluteRadioButtonMouseClicked(evt);
            }
        });

        listSizeAbsoluteTextField.setText(resourceMap.getString("listSizeAbsoluteTextField.text")); // NOI18N
        listSizeAbsoluteTextField.setToolTipText(resourceMap.getString("listSizeAbsoluteTextField.toolTipText")); // NOI18N
        listSizeAbsoluteTextField.setName("listSizeAbsoluteTextField"); // NOI18N

        jLabel6.setText(resourceMap.getString("jLabel6.text")); // NOI18N
        jLabel6.setName("jLabel6"); // NOI18N

        resultListSizeButtonGroup.add(listSizeRelativeRadioButton);
        listSizeRelativeRadioButton.setText(resourceMap.getString("listSizeRelativeRadioButton.text")); // NOI18N
        listSizeRelativeRadioButton.setName("listSizeRelativeRadioButton"); // NOI18N
        listSizeRelativeRadioButton.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                listSizeRelativeRadioButtonMouseClicked(evt);
            }
        });

        listSizeRelativeTextField.setText(resourceMap.getString("listSizeRelativeTextField.text")); // NOI18N
        listSizeRelativeTextField.setName("listSizeRelativeTextField"); // NOI18N

        jLabel7.setText(resourceMap.getString("jLabel7.text")); // NOI18N
        jLabel7.setName("jLabel7"); // NOI18N

        jLabel8.setText(resourceMap.getString("jLabel8.text")); // NOI18N
        jLabel8.setName("jLabel8"); // NOI18N

        // Normalized threshold starts selected; SD band is the only other choice in this group.
        thresholdScorebuttonGroup.add(thresholdNormalizedRadioButton);
        thresholdNormalizedRadioButton.setSelected(true);
        thresholdNormalizedRadioButton.setText(resourceMap.getString("thresholdNormalizedRadioButton.text")); // NOI18N
        thresholdNormalizedRadioButton.setName("thresholdNormalizedRadioButton"); // NOI18N
        thresholdNormalizedRadioButton.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                thresholdNormalizedRadioButtonMouseClicked(evt);
            }
        });

        thresholdNormalizedTextField.setText(resourceMap.getString("thresholdNormalizedTextField.text")); // NOI18N
        thresholdNormalizedTextField.setToolTipText(resourceMap.getString("thresholdNormalizedTextField.toolTipText")); // NOI18N
        thresholdNormalizedTextField.setName("thresholdNormalizedTextField"); // NOI18N

        thresholdScorebuttonGroup.add(thresholdSDBandRadioButton);
        thresholdSDBandRadioButton.setText(resourceMap.getString("thresholdSDBandRadioButton.text")); // NOI18N
        thresholdSDBandRadioButton.setActionCommand(resourceMap.getString("thresholdSDBandRadioButton.actionCommand")); // NOI18N
        thresholdSDBandRadioButton.setName("thresholdSDBandRadioButton"); // NOI18N
        thresholdSDBandRadioButton.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                thresholdSDBandRadioButtonMouseClicked(evt);
            }
        });

        thresholdSDBandTextField.setText(resourceMap.getString("thresholdSDBandTextField.text")); // NOI18N
        thresholdSDBandTextField.setName("thresholdSDBandTextField"); // NOI18N

        javax.swing.GroupLayout filteringStrategyPanelLayout = new javax.swing.GroupLayout(filteringStrategyPanel);
        filteringStrategyPanel.setLayout(filteringStrategyPanelLayout);
        filteringStrategyPanelLayout.setHorizontalGroup(
            filteringStrategyPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(filteringStrategyPanelLayout.createSequentialGroup()
                .addGroup(filteringStrategyPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(filteringStrategyPanelLayout.createSequentialGroup()
                        .addGroup(filteringStrategyPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                            .addGroup(filteringStrategyPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                .addComponent(listSizeRelativeRadioButton)
                                .addComponent(listSizeAbsoluteRadioButton))
                            .addGroup(filteringStrategyPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                .addComponent(jLabel8)
                                .addComponent(jLabel5)))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(filteringStrategyPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                            .addComponent(listSizeRelativeTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 27, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(listSizeAbsoluteTextField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addGroup(filteringStrategyPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(jLabel7)
                            .addComponent(jLabel6)))
                    .addGroup(filteringStrategyPanelLayout.createSequentialGroup()
                        .addGap(44, 44, 44)
                        .addGroup(filteringStrategyPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, filteringStrategyPanelLayout.createSequentialGroup()
                                .addComponent(thresholdSDBandRadioButton)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addComponent(thresholdSDBandTextField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                            .addGroup(filteringStrategyPanelLayout.createSequentialGroup()
                                .addComponent(thresholdNormalizedRadioButton)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(thresholdNormalizedTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 31, javax.swing.GroupLayout.PREFERRED_SIZE)))))
                .addContainerGap(315, Short.MAX_VALUE))
        );

        // Both threshold fields share one width.
        filteringStrategyPanelLayout.linkSize(javax.swing.SwingConstants.HORIZONTAL, new java.awt.Component[] {thresholdNormalizedTextField, thresholdSDBandTextField});

        filteringStrategyPanelLayout.setVerticalGroup(
            filteringStrategyPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(filteringStrategyPanelLayout.createSequentialGroup()
                .addComponent(jLabel5)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(filteringStrategyPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(listSizeAbsoluteRadioButton)
                    .addComponent(listSizeAbsoluteTextField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel6))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(filteringStrategyPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(listSizeRelativeRadioButton)
                    .addComponent(listSizeRelativeTextField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel7))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(jLabel8)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(filteringStrategyPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(thresholdNormalizedRadioButton)
                    .addComponent(thresholdNormalizedTextField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(filteringStrategyPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(thresholdSDBandTextField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(thresholdSDBandRadioButton))
            )
        );

        resultOptionsPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(resourceMap.getString("resultOptionsPanel.border.title"))); // NOI18N
        resultOptionsPanel.setName("resultOptionsPanel"); // NOI18N

        // Logging starts enabled, so log() passes messages on during construction until the
        // options say otherwise.
        generateLogsCheckBox.setSelected(true);
        generateLogsCheckBox.setText(resourceMap.getString("generateLogsCheckBox.text")); // NOI18N
        generateLogsCheckBox.setName("generateLogsCheckBox"); // NOI18N

        viewResultsCheckBox.setSelected(true);
        viewResultsCheckBox.setText(resourceMap.getString("viewResultsCheckBox.text")); // NOI18N
        viewResultsCheckBox.setName("viewResultsCheckBox"); // NOI18N

        generateResultButton.setText(resourceMap.getString("generateResultButton.text")); // NOI18N
        generateResultButton.setName("generateResultButton"); // NOI18N
        // The whole run, from validation to computation, starts from this click.
        generateResultButton.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                generateResultButtonMouseClicked(evt);
            }
        });

        defaultOptionsButton.setText(resourceMap.getString("defaultOptionsButton.text")); // NOI18N
        defaultOptionsButton.setName("defaultOptionsButton"); // NOI18N
        // A click restores the Options defaults for every field except the genome and sites paths.
        defaultOptionsButton.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                defaultOptionsButtonMouseClicked(evt);
            }
        });
        defaultOptionsButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                defaultOptionsButtonActionPerformed(evt);
            }
        });

        javax.swing.GroupLayout resultOptionsPanelLayout = new javax.swing.GroupLayout(resultOptionsPanel);
        resultOptionsPanel.setLayout(resultOptionsPanelLayout);
        resultOptionsPanelLayout.setHorizontalGroup(
            resultOptionsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(resultOptionsPanelLayout.createSequentialGroup()
                .addGroup(resultOptionsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(generateResultButton)
                    .addComponent(generateLogsCheckBox))
                .addGap(18, 18, 18)
                .addGroup(resultOptionsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(viewResultsCheckBox)
                    .addComponent(defaultOptionsButton))
                .addContainerGap(299, Short.MAX_VALUE))
        );
        resultOptionsPanelLayout.setVerticalGroup(
            resultOptionsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(resultOptionsPanelLayout.createSequentialGroup()
                .addGroup(resultOptionsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(generateLogsCheckBox)
                    .addComponent(viewResultsCheckBox))
                .addGap(18, 18, 18)
                .addGroup(resultOptionsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(generateResultButton)
                    .addComponent(defaultOptionsButton))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        pathOptionsFilePanel.setBorder(javax.swing.BorderFactory.createTitledBorder(resourceMap.getString("pathOptionsFilePanel.border.title"))); // NOI18N
        pathOptionsFilePanel.setName("pathOptionsFilePanel"); // NOI18N

        setDefaultPathLabel.setText(resourceMap.getString("setDefaultPathLabel.text")); // NOI18N
        setDefaultPathLabel.setName("setDefaultPathLabel"); // NOI18N

        setDefaultPathTextField.setForeground(resourceMap.getColor("setDefaultPathTextField.foreground")); // NOI18N
        setDefaultPathTextField.setText(resourceMap.getString("setDefaultPathTextField.text")); // NOI18N
        setDefaultPathTextField.setName("setDefaultPathTextField"); // NOI18N

        setDefaultPathBrowseButton.setText(resourceMap.getString("setDefaultPathBrowseButton.text")); // NOI18N
        setDefaultPathBrowseButton.setName("setDefaultPathBrowseButton"); // NOI18N
        setDefaultPathBrowseButton.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                setDefaultPathBrowseButtonMouseClicked(evt);
            }
        });

        currentOptionsFileLabel.setText(resourceMap.getString("currentOptionsFileLabel.text")); // NOI18N
        currentOptionsFileLabel.setName("currentOptionsFileLabel"); // NOI18N

        currentOptionsFileValueLabel.setForeground(resourceMap.getColor("currentOptionsFileValueLabel.foreground")); // NOI18N
        currentOptionsFileValueLabel.setText(resourceMap.getString("currentOptionsFileValueLabel.text")); // NOI18N
        currentOptionsFileValueLabel.setName("currentOptionsFileValueLabel"); // NOI18N

        javax.swing.GroupLayout pathOptionsFilePanelLayout = new javax.swing.GroupLayout(pathOptionsFilePanel);
        pathOptionsFilePanel.setLayout(pathOptionsFilePanelLayout);
        pathOptionsFilePanelLayout.setHorizontalGroup(
            pathOptionsFilePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(setDefaultPathLabel)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, pathOptionsFilePanelLayout.createSequentialGroup()
                .addComponent(setDefaultPathTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 241, Short.MAX_VALUE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(setDefaultPathBrowseButton))
            .addGroup(pathOptionsFilePanelLayout.createSequentialGroup()
                .addComponent(currentOptionsFileLabel)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(currentOptionsFileValueLabel)
                .addGap(151, 151, 151))
        );
        pathOptionsFilePanelLayout.setVerticalGroup(
            pathOptionsFilePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(pathOptionsFilePanelLayout.createSequentialGroup()
                .addComponent(setDefaultPathLabel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(pathOptionsFilePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(setDefaultPathTextField)
                    .addComponent(setDefaultPathBrowseButton, javax.swing.GroupLayout.DEFAULT_SIZE, 23, Short.MAX_VALUE))
                .addGap(28, 28, 28)
                .addGroup(pathOptionsFilePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(currentOptionsFileLabel)
                    .addComponent(currentOptionsFileValueLabel, javax.swing.GroupLayout.DEFAULT_SIZE, 14, Short.MAX_VALUE))
                .addContainerGap(113, Short.MAX_VALUE))
        );

        // The files panel and the options-file panel sit side by side on top, and the scoring,
        // annotation, filtering and result panels are stacked beneath them at full width.
        javax.swing.GroupLayout mainPanelLayout = new javax.swing.GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        mainPanelLayout.setHorizontalGroup(
            mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(mainPanelLayout.createSequentialGroup()
                        .addComponent(filesPanel, javax.swing.GroupLayout.PREFERRED_SIZE, 295, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(pathOptionsFilePanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .addComponent(scoringMethodsPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(annotationStrategyPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(filteringStrategyPanel, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(resultOptionsPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap())
        );
        mainPanelLayout.setVerticalGroup(
            mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                    .addComponent(pathOptionsFilePanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(filesPanel, javax.swing.GroupLayout.DEFAULT_SIZE, 228, Short.MAX_VALUE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(scoringMethodsPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(annotationStrategyPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(filteringStrategyPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(resultOptionsPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGap(350, 350, 350))
        );

        resultOptionsPanel.getAccessibleContext().setAccessibleName(resourceMap.getString("resultOptionsPanel.AccessibleContext.accessibleName")); // NOI18N

        menuBar.setName("menuBar"); // NOI18N

        fileMenu.setText(resourceMap.getString("fileMenu.text")); // NOI18N
        fileMenu.setName("fileMenu"); // NOI18N

        // The action map binds framework actions by name: quit is the application's built-in exit
        // action, and showAboutBox is the @Action method of this class.
        javax.swing.ActionMap actionMap = org.jdesktop.application.Application.getInstance(edu.ixlanex.combio.erilllab.jfitom.gui.Main.class).getContext().getActionMap(MainView.class, this);
        exitMenuItem.setAction(actionMap.get("quit")); // NOI18N
        exitMenuItem.setName("exitMenuItem"); // NOI18N
        // Besides the quit action, this listener calls System.exit(0) directly.
        exitMenuItem.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                exitMenuItemActionPerformed(evt);
            }
        });
        fileMenu.add(exitMenuItem);

        menuBar.add(fileMenu);

        helpMenu.setText(resourceMap.getString("helpMenu.text")); // NOI18N
        helpMenu.setName("helpMenu"); // NOI18N

        // The About item takes its text and behaviour from the showAboutBox action.
        aboutMenuItem.setAction(actionMap.get("showAboutBox")); // NOI18N
        aboutMenuItem.setName("aboutMenuItem"); // NOI18N
        helpMenu.add(aboutMenuItem);

        menuBar.add(helpMenu);

        genomeFileChooser.setDialogTitle(resourceMap.getString("genomeFileChooser.dialogTitle")); // NOI18N
        genomeFileChooser.setName("genomeFileChooser"); // NOI18N

        sitesFileChooser.setName("sitesFileChooser"); // NOI18N

        resultsFileChooser.setDialogTitle(resourceMap.getString("resultsFileChooser.dialogTitle")); // NOI18N
        resultsFileChooser.setDialogType(javax.swing.JFileChooser.SAVE_DIALOG);
        resultsFileChooser.setName("resultsFileChooser"); // NOI18N

        statusPanel.setName("statusPanel"); // NOI18N

        statusPanelSeparator.setName("statusPanelSeparator"); // NOI18N

        statusMessageLabel.setName("statusMessageLabel"); // NOI18N

        statusAnimationLabel.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        statusAnimationLabel.setName("statusAnimationLabel"); // NOI18N

        progressBar.setName("progressBar"); // NOI18N

        // Status bar layout: the message on the left and the progress bar and spinner icon on the
        // right, under a two-pixel separator.
        javax.swing.GroupLayout statusPanelLayout = new javax.swing.GroupLayout(statusPanel);
        statusPanel.setLayout(statusPanelLayout);
        statusPanelLayout.setHorizontalGroup(
            statusPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(statusPanelSeparator, javax.swing.GroupLayout.DEFAULT_SIZE, 651, Short.MAX_VALUE)
            .addGroup(statusPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(statusMessageLabel)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 481, Short.MAX_VALUE)
                .addComponent(progressBar, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(statusAnimationLabel)
                .addContainerGap())
        );
        statusPanelLayout.setVerticalGroup(
            statusPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(statusPanelLayout.createSequentialGroup()
                .addComponent(statusPanelSeparator, javax.swing.GroupLayout.PREFERRED_SIZE, 2, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGroup(statusPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(statusMessageLabel)
                    .addComponent(statusAnimationLabel)
                    .addComponent(progressBar, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(3, 3, 3))
        );

        setDefaultPathFileChooser.setDialogTitle(resourceMap.getString("setDefaultPathFileChooser.dialogTitle")); // NOI18N
        // Only folders can be picked for the default path.
        setDefaultPathFileChooser.setFileSelectionMode(javax.swing.JFileChooser.DIRECTORIES_ONLY);
        setDefaultPathFileChooser.setName("setDefaultPathFileChooser"); // NOI18N

        // A null folder makes the chooser start in the user's default directory, until
        // setDefaultPathBrowseButtonMouseClicked points it at the chosen folder.
        optionsFileChooser.setCurrentDirectory(null);
        optionsFileChooser.setDialogTitle(resourceMap.getString("optionsFileChooser.dialogTitle")); // NOI18N
        optionsFileChooser.setName("optionsFileChooser"); // NOI18N

        saveOptionFileBeforeGeneratingResultFileChooser.setDialogTitle(resourceMap.getString("saveOptionFileBeforeGeneratingResultFileChooser.dialogTitle")); // NOI18N
        saveOptionFileBeforeGeneratingResultFileChooser.setSelectedFile(new java.io.File("C:\\Program Files\\NetBeans 6.9.1\\JFitom.opt"));
        saveOptionFileBeforeGeneratingResultFileChooser.setName("saveOptionFileBeforeGeneratingResultFileChooser"); // NOI18N

        // Installs the panel, menu bar and status bar into the FrameView.
        setComponent(mainPanel);
        setMenuBar(menuBar);
        setStatusBar(statusPanel);
    }

    /**
     * Opens the genome chooser at jarPath and copies the absolute path of the chosen file into the
     * read-only field. Because the folder is reset to jarPath on every click, it replaces the
     * folder set by the default-path browser. Any result other than approve, whether cancel or
     * error, is logged and shown as a cancellation.
     */
    private void genomeFileButtonMouseClicked(java.awt.event.MouseEvent evt) {
        genomeFileChooser.setCurrentDirectory(new File(jarPath));
        int returnVal = genomeFileChooser.showOpenDialog(Main.getApplication().getMainFrame());
        if (returnVal == JFileChooser.APPROVE_OPTION) {
            File file = genomeFileChooser.getSelectedFile();
            genomeFilePathTextField.setText(file.getAbsolutePath());
        } else {
            log(Level.SEVERE, "File access cancelled by user.");
            setStatusBarText("File access cancelled by user.");
        }
    }

    /**
     * Ends the JVM at once with status 0.
     */
    private void exitMenuItemActionPerformed(java.awt.event.ActionEvent evt) {
        System.exit(0);
    }

    /**
     * Same flow for the sites file: start at jarPath, copy the chosen absolute path, and report
     * anything else as a cancellation.
     */
    private void sitesFileButtonMouseClicked(java.awt.event.MouseEvent evt) {
        sitesFileChooser.setCurrentDirectory(new File(jarPath));
        int returnVal = sitesFileChooser.showOpenDialog(Main.getApplication().getMainFrame());
        if (returnVal == JFileChooser.APPROVE_OPTION) {
            File file = sitesFileChooser.getSelectedFile();
            sitesFilePathTextField.setText(file.getAbsolutePath());
        } else {
            log(Level.SEVERE, "File access cancelled by user.");
            setStatusBarText("File access cancelled by user.");
        }
    }

    /**
     * Same flow for the output file. On cancel the label is set directly instead of through
     * setStatusBarText, so it is not repainted at once.
     */
    private void saveResultButtonMouseClicked(java.awt.event.MouseEvent evt) {
        resultsFileChooser.setCurrentDirectory(new File(jarPath));
        int returnVal = resultsFileChooser.showOpenDialog(Main.getApplication().getMainFrame());
        if (returnVal == JFileChooser.APPROVE_OPTION) {
            File file = resultsFileChooser.getSelectedFile();
            resultFilePathTextField.setText(file.getAbsolutePath());
        } else {
            log(Level.SEVERE, "File access cancelled by user.");
            statusMessageLabel.setText("File access cancelled by user.");
        }
    }

    /**
     * Checks the form in a fixed order and stops at the first bad field, painting it yellow and
     * returning false; true means every check passed. The paths must be non-blank and not their
     * placeholder text. The four distance fields must be integers from 0 to 500. The selected list
     * size must be 1 to 150 (absolute) or 0 to 100 (percent). The normalized threshold must be a
     * decimal from 0 to 1, and the SD band threshold can be any decimal. In each radio group, only
     * the field of the selected radio is checked.
     */
    private boolean validateForm() {
        log(Level.INFO, "Validating form.");
        setStatusBarText("Validating form.");
        boolean formValidationPassed = true;

        // All highlights are cleared first, so after a check only the first failing field is
        // yellow.
        genomeFilePathTextField.setBackground(Color.white);
        sitesFilePathTextField.setBackground(Color.white);
        resultFilePathTextField.setBackground(Color.white);
        maxHysteresisLimitTextField.setBackground(Color.white);
        maxInterGenicDistanceTextField.setBackground(Color.white);
        maxOperatorDistanceOutGeneTextField.setBackground(Color.white);
        maxOperatorDistanceInGeneTextField.setBackground(Color.white);
        listSizeAbsoluteTextField.setBackground(Color.white);
        listSizeRelativeTextField.setBackground(Color.white);
        thresholdNormalizedTextField.setBackground(Color.white);
        thresholdSDBandTextField.setBackground(Color.white);

        //checking if genome file is empty
        if ("".equals(genomeFilePathTextField.getText().trim()) || "Show genome file".equals(genomeFilePathTextField.getText().trim())) {
            genomeFilePathTextField.setBackground(Color.yellow);
            return false;
        } //checking if site file is empty
        else if ("".equals(sitesFilePathTextField.getText().trim()) || "Show sites file".equals(sitesFilePathTextField.getText().trim())) {
            sitesFilePathTextField.setBackground(Color.yellow);
            return false;
        } //checking if result file is an empty string
        else if ("".equals(resultFilePathTextField.getText().trim()) || "Specify output file path".equals(resultFilePathTextField.getText().trim())) {
            resultFilePathTextField.setBackground(Color.yellow);
            return false;
        } //checking if maxHysterisisLimit valuse is between 0 and 500. 
        else {
            if ("".equals(maxHysteresisLimitTextField.getText().trim())) {
                maxHysteresisLimitTextField.setBackground(Color.yellow);
                return false;
            }
            try {
                // The bounds are inclusive: 0 and 500 pass, -1 and 501 fail.
                if (Integer.parseInt(maxHysteresisLimitTextField.getText().trim()) > 500 || Integer.parseInt(maxHysteresisLimitTextField.getText().trim()) < 0) {
                    maxHysteresisLimitTextField.setBackground(Color.yellow);
                    return false;
                }
            } //checking if maxHysterisisLimit is a not a number.
            catch (NumberFormatException e) {
                maxHysteresisLimitTextField.setBackground(Color.yellow);
                return false;
            }
            //checking if maxInterGenicDistance valuse is between 0 and 500. 
            if ("".equals(maxInterGenicDistanceTextField.getText().trim())) {
                maxInterGenicDistanceTextField.setBackground(Color.yellow);
                return false;
            }
            try {
                // Same inclusive 0 to 500 range as the hysteresis limit.
                if (Integer.parseInt(maxInterGenicDistanceTextField.getText().trim()) > 500 || Integer.parseInt(maxInterGenicDistanceTextField.getText().trim()) < 0) {
                    maxInterGenicDistanceTextField.setBackground(Color.yellow);
                    return false;
                }
            } //checking if maxInterGenicDistance is a not a number.
            catch (NumberFormatException e) {
                maxInterGenicDistanceTextField.setBackground(Color.yellow);
                return false;
            }
            //checking if maxOperatorDistanceOutGene valuse is between 0 and 500. 
            if ("".equals(maxOperatorDistanceOutGeneTextField.getText().trim())) {
                maxOperatorDistanceOutGeneTextField.setBackground(Color.yellow);
                return false;
            }
            try {
                // Same inclusive 0 to 500 rule.
                if (Integer.parseInt(maxOperatorDistanceOutGeneTextField.getText().trim()) > 500 || Integer.parseInt(maxOperatorDistanceOutGeneTextField.getText().trim()) < 0) {
                    maxOperatorDistanceOutGeneTextField.setBackground(Color.yellow);
                    return false;
                }
            } //checking if maxOperatorDistanceOut is a not a number.
            catch (NumberFormatException e) {
                maxOperatorDistanceOutGeneTextField.setBackground(Color.yellow);
                return false;
            }
            //checking if maxOperatorDistanceInGene valuse is between 0 and 500. 
            if ("".equals(maxOperatorDistanceInGeneTextField.getText().trim())) {
                maxOperatorDistanceInGeneTextField.setBackground(Color.yellow);
                return false;
            }
            try {
                // Same inclusive 0 to 500 rule.
                if (Integer.parseInt(maxOperatorDistanceInGeneTextField.getText().trim()) > 500 || Integer.parseInt(maxOperatorDistanceInGeneTextField.getText().trim()) < 0) {
                    maxOperatorDistanceInGeneTextField.setBackground(Color.yellow);
                    return false;
                }
            } //checking if maxOperatorDistanceIn is a not a number.
            catch (NumberFormatException e) {
                maxOperatorDistanceInGeneTextField.setBackground(Color.yellow);
                return false;
            }
            //checking if listSizeAbsoluteTextField value is between 1 and 150. 
            if (listSizeAbsoluteRadioButton.isSelected()) {
                if ("".equals(listSizeAbsoluteTextField.getText().trim())) {
                    listSizeAbsoluteTextField.setBackground(Color.yellow);
                    return false;
                }
                try {
                    // An absolute count must be 1 to 150: 0 and 151 fail, 1 and 150 pass.
                    if (Integer.parseInt(listSizeAbsoluteTextField.getText().trim()) > 150 || Integer.parseInt(listSizeAbsoluteTextField.getText().trim()) < 1) {
                        listSizeAbsoluteTextField.setBackground(Color.yellow);
                        return false;
                    }
                } catch (NumberFormatException e) {
                    listSizeAbsoluteTextField.setBackground(Color.yellow);
                    return false;
                }
            } //validating listSizeRelativeTextField is an integer between 0 and 100.
            else {
                if ("".equals(listSizeRelativeTextField.getText().trim())) {
                    listSizeRelativeTextField.setBackground(Color.yellow);
                    return false;
                }
                try {
                    // A percentage may be 0 to 100 inclusive. Decimals such as 12.5 fail, because
                    // parseInt accepts only integers.
                    if (Integer.parseInt(listSizeRelativeTextField.getText().trim()) > 100 || Integer.parseInt(listSizeRelativeTextField.getText().trim()) < 0) {
                        listSizeRelativeTextField.setBackground(Color.yellow);
                        return false;
                    }
                } catch (NumberFormatException e) {
                    listSizeRelativeTextField.setBackground(Color.yellow);
                    return false;
                }

            }
            //checking if thresholdNormalized value is a number between 0 and 1. 
            if (thresholdNormalizedRadioButton.isSelected()) { 
                
                if ("".equals(thresholdNormalizedTextField.getText().trim())) {
                    thresholdNormalizedTextField.setBackground(Color.yellow);
                    return false;
                }
                try {
                    // Parsed as a double with inclusive bounds: 0.0, 0.75 and 1.0 pass, while 1.5
                    // and -0.1 fail.
                    if (Double.parseDouble(thresholdNormalizedTextField.getText().trim()) > 1.0 || Double.parseDouble(thresholdNormalizedTextField.getText().trim()) < 0.0) {
                        thresholdNormalizedTextField.setBackground(Color.yellow);
                        return false;
                    }
                } //handling NumberFormatException in case thresholdNormalizedRadioButton is checked but it does 
                //not contain a numeric value
                catch (NumberFormatException e) {
                    thresholdNormalizedTextField.setBackground(Color.yellow);
                    return false;
                }

            } else {
                if ("".equals(thresholdSDBandTextField.getText().trim())) {
                    thresholdSDBandTextField.setBackground(Color.yellow);
                    return false;
                }
                try {
                    // The SD band value has no range check: any text that parses as a double,
                    // negative values included, is accepted.
                    Double.parseDouble(thresholdSDBandTextField.getText());
                } //handling NumberFormatException in case thresholdSDBandRadioButton is checked but it does 
                //not contain a numeric value
                catch (NumberFormatException e) {
                    thresholdSDBandTextField.setBackground(Color.yellow);
                    return false;
                }
            }
        }
        //currently all fields in the view have been validated for correct input.
        return formValidationPassed;
    }

    /**
     * Passes a message to LOGGER only while the generate-logs box is checked. The logger's own
     * level then decides, so after setLogger only SEVERE messages are recorded.
     */
    private void log(Level level, String logMessage) {
        if (generateLogsCheckBox.isSelected()) {
            LOGGER.log(level, logMessage);
        }
    }

    /**
     * paintImmediately repaints the label synchronously, so the text is visible even while the
     * calling handler keeps the event thread busy, as it does during a run. This method does not
     * restart messageTimer, so the text stays until something replaces it.
     */
    public void setStatusBarText(String text) {
        statusMessageLabel.setText(text);
        statusMessageLabel.paintImmediately(statusMessageLabel.getVisibleRect());
    }

    /**
     * Runs the whole job on the event thread: validate the form, choose the options file, replace
     * it with the current settings, let JFitomWrapper load that file and compute, and optionally
     * open the result. It stops early, without computing, when validation fails, when the old file
     * cannot be overwritten or deleted, or when writing throws an IOException.
     */
    private void generateResultButtonMouseClicked(java.awt.event.MouseEvent evt) {
        // Default target, resolved against the working directory. It stays in use when the save
        // chooser ends in an error.
        File f = new File("JFITOM.OPT");
        setStatusBarText("Generating result...");
        log(Level.INFO, "Generating result");
        if (validateForm()) {
            log(Level.INFO, "Form validation passed.");
            setStatusBarText("Form validation passed.");
            log(Level.INFO, "Saving options...");
            setStatusBarText("Saving options...");

            try {
                // The save-as chooser is shown only when no options file name has been picked
                // through the default-path browser. Once a name is set, the options are saved to
                // the file picked there.
                if ("".equals(optionsFileName)) {
                    saveOptionFileBeforeGeneratingResultFileChooser.setCurrentDirectory(new File(jarPath));

                    // Cancel falls back to JFITOM.OPT with a message. An error result keeps f as
                    // set at the start of the method, without a message.
                    int retValue = saveOptionFileBeforeGeneratingResultFileChooser.showOpenDialog(Main.getApplication().getMainFrame());
                    if (retValue == JFileChooser.APPROVE_OPTION) {
                        // The chosen path is shown as the current options file, but
                        // optionsFileName stays empty, so the next run asks again.
                        f = saveOptionFileBeforeGeneratingResultFileChooser.getSelectedFile();
                        currentOptionsFileValueLabel.setText(f.getAbsolutePath());
                    } else if (retValue == JFileChooser.CANCEL_OPTION) {
                        f = new File("JFITOM.OPT");
                        log(Level.SEVERE, "The user has not specified any options file. Using default file JFitom.opt available in the same directory.");
                        statusMessageLabel.setText("The user has not specified any options file. Using default file JFitom.opt available in the same directory.");
                    }
                } else {
                    // The file last selected in optionsFileChooser, the one loaded through the
                    // default-path browser, is overwritten with the current settings.
                    f = optionsFileChooser.getSelectedFile();
                }

                System.out.println("Done with file choosing");

                //code for creating the options file if it doesn't exist or overwriting it if it already exists.
                if (!f.exists()) {
                    setStatusBarText("No options file exists.");
                    log(Level.INFO, "No options file exists.");
                } else {
                    if (!f.canWrite()) {
                        setStatusBarText("We cannot overwrite the options file.");
                        log(Level.INFO, "We cannot overwrite the options file.");
                        return;
                    }
                    boolean success = f.delete();
                    if (!success) {
                        setStatusBarText("We cannot delete the old options file.");
                        log(Level.INFO, "We cannot delete the old options file.");
                        return;
                    }
                }
                // Platform line separator, so the file gets native line endings; readLine accepts
                // either style when the file is read back.
                String NEW_LINE = System.getProperty("line.separator");
                // Opening the writer creates the file. An IOException here or in any append jumps
                // to the catch, and no result is computed.
                FileWriter optionsFile = new FileWriter(f.getAbsolutePath());
                System.out.println("Started saving the file");
                //saving options to options file.
                optionsFile.append(Options.OPTION_LATEST_GENOME_FILE + "=" + genomeFilePathTextField.getText().trim());
                optionsFile.append(NEW_LINE);
                optionsFile.append(Options.OPTION_LATEST_SITES_FILE + "=" + sitesFilePathTextField.getText().trim());
                optionsFile.append(NEW_LINE);
                optionsFile.append(Options.OPTION_IS_PALINDROME + "=" + (palindromeCheckBox.isSelected() ? "Y" : "N"));
                optionsFile.append(NEW_LINE);
                optionsFile.append(Options.OPTION_OUTPUT_FILE + "=" + resultFilePathTextField.getText().trim());
                optionsFile.append(NEW_LINE);
                // The button group guarantees one selection, so the final else covers ISEQ_RE.
                if (riRadioButton.isSelected()) {
                    optionsFile.append(Options.OPTION_SCORE_METHOD + "=" + Integer.toString(Motif.SCORE_METHOD_RI));
                } else if (ri_rseqRadioButton.isSelected()) {
                    optionsFile.append(Options.OPTION_SCORE_METHOD + "=" + Integer.toString(Motif.SCORE_METHOD_RI_RSEQ));
                } else if (iseqRadioButton.isSelected()) {
                    optionsFile.append(Options.OPTION_SCORE_METHOD + "=" + Integer.toString(Motif.SCORE_METHOD_ISEQ));
                } else {
                    optionsFile.append(Options.OPTION_SCORE_METHOD + "=" + Integer.toString(Motif.SCORE_METHOD_ISEQ_RE));
                }
                optionsFile.append(NEW_LINE);
                optionsFile.append(Options.OPTION_MAX_HYSTERESIS_LIMIT + "=" + maxHysteresisLimitTextField.getText().trim());
                optionsFile.append(NEW_LINE);
                optionsFile.append(Options.OPTION_MAX_INTERGENIC_DISTANCE + "=" + maxInterGenicDistanceTextField.getText().trim());
                optionsFile.append(NEW_LINE);
                optionsFile.append(Options.OPTION_MAX_OPERATOR_DISTANCE_OUT + "=" + maxOperatorDistanceOutGeneTextField.getText().trim());
                optionsFile.append(NEW_LINE);
                optionsFile.append(Options.OPTION_MAX_OPERATOR_DISTANCE_IN + "=" + maxOperatorDistanceInGeneTextField.getText().trim());
                optionsFile.append(NEW_LINE);
                // Only the value of the selected mode is saved; the other field's text is not
                // kept.
                if (listSizeAbsoluteRadioButton.isSelected()) {

                    optionsFile.append(Options.OPTION_RESULT_SIZE_METHOD + "=" + Integer.toString(FilterStrategy.LIST_SIZE_IN_NUMBER));
                    optionsFile.append(NEW_LINE);
                    optionsFile.append(Options.OPTION_RESULT_SIZE_METHOD_VALUE + "=" + listSizeAbsoluteTextField.getText().trim());
                    optionsFile.append(NEW_LINE);
                } else {
                    optionsFile.append(Options.OPTION_RESULT_SIZE_METHOD + "=" + Integer.toString(FilterStrategy.LIST_SIZE_IN_PERCENT));
                    optionsFile.append(NEW_LINE);
                    optionsFile.append(Options.OPTION_RESULT_SIZE_METHOD_VALUE + "=" + listSizeRelativeTextField.getText().trim());
                    optionsFile.append(NEW_LINE);

                }
                // Same for the threshold: the method code first, then the value from the selected
                // field.
                if (thresholdNormalizedRadioButton.isSelected()) {
                    optionsFile.append(Options.OPTION_THRESHOLD_SCORE_METHOD + "=" + Integer.toString(FilterStrategy.THRESHOLD_METHOD_NORMALIZED));
                    optionsFile.append(NEW_LINE);
                    optionsFile.append(Options.OPTION_THRESHOLD_SCORE_VALUE + "=" + thresholdNormalizedTextField.getText().trim());
                    optionsFile.append(NEW_LINE);
                } else {
                    optionsFile.append(Options.OPTION_THRESHOLD_SCORE_METHOD + "=" + Integer.toString(FilterStrategy.THRESHOLD_METHOD_SD_BAND));
                    optionsFile.append(NEW_LINE);
                    optionsFile.append(Options.OPTION_THRESHOLD_SCORE_VALUE + "=" + thresholdSDBandTextField.getText().trim());
                    optionsFile.append(NEW_LINE);
                }
                // Check boxes are saved as Y or N, the form the reader compares against.
                optionsFile.append(Options.OPTION_GENERATE_LOGS + "=" + (generateLogsCheckBox.isSelected() ? "Y" : "N"));
                optionsFile.append(NEW_LINE);
                optionsFile.append(Options.OPTION_VIEW_RESULT + "=" + (viewResultsCheckBox.isSelected() ? "Y" : "N"));
                optionsFile.append(NEW_LINE);

                optionsFile.flush();
                optionsFile.close();
                System.out.println("Done with writing");

                // Reached only after every line was written and the writer closed.
                setStatusBarText("New options saved.");
            } catch (IOException ex) {
                // The run is abandoned; the options file may already be created and partly written
                // at this point.
                setStatusBarText("I/O error occured while saving options.");
                return;
            }

            // setMainView gives this view to the wrapper before computeResult is called with the
            // trimmed genome and sites paths, the same values that were just written to the file.
            JFitomWrapper commandLineWrapper = new JFitomWrapper();
            // The wrapper reads its settings from the options file just written above.
            commandLineWrapper.loadOptionsFromFile(f.getAbsolutePath());
            commandLineWrapper.setMainView(this);
            commandLineWrapper.computeResult(genomeFilePathTextField.getText().trim(), sitesFilePathTextField.getText().trim());

            // The result is opened only when the box is checked, and only after computeResult has
            // returned.
            if (viewResultsCheckBox.isSelected()) {
                try {
                    String resultPath = resultFilePathTextField.getText().trim();
                    // A rejected path throws IllegalArgumentException, which the general catch
                    // below turns into the same status message as a failed launch.
                    if (!isQuotableCommandArgument(resultPath)) {
                        throw new IllegalArgumentException("Result file path cannot be passed to MS Excel.");
                    }
                    // cmd /c start passes the quoted path to the named program, so spaces in the
                    // path stay one argument. start returns once the process is launched and does
                    // not wait for it. On a system without cmd, start throws IOException, which
                    // the first catch reports.
                    new ProcessBuilder("cmd", "/c", "start", "excel.exe", "\"" + resultPath + "\"").start();
                } catch (IOException ex) {
                    Logger.getLogger(MainView.class.getName()).log(Level.SEVERE, null, ex);
                    log(Level.SEVERE, "Result cannot be opened using MS Excel.");
                    setStatusBarText("Result cannot be opened using MS Excel.");
                } catch (Exception e) {
                    log(Level.SEVERE, "Result cannot be opened using MS Excel.");
                    setStatusBarText("Result cannot be opened using MS Excel.");
                }
            }
        } else {
            log(Level.SEVERE, "Form validation failed.");
            setStatusBarText("Form validation failed.");
            return;
        }
    }

    /**
     * Returns true when the string has no double quote, no percent sign and no control character
     * below 0x20; a space is 0x20 and is allowed. A quote would close the quoting added around the
     * path, and % can trigger variable expansion in cmd. For example, C:\data\result 1.xls passes,
     * while 50%.xls fails.
     */
    private static boolean isQuotableCommandArgument(String value) {
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (c == '"' || c == '%' || c < 0x20) {
                return false;
            }
        }
        return true;
    }

    /**
     * Keeps the text field of the selected list-size mode editable and locks the other one. These
     * handlers run only on a mouse click.
     */
    private void listSizeAbsoluteRadioButtonMouseClicked(java.awt.event.MouseEvent evt) {
        listSizeAbsoluteTextField.setEditable(true);
        listSizeRelativeTextField.setEditable(false);
    }

    /**
     * Mirror of the absolute handler: unlocks the percentage field and locks the absolute one.
     */
    private void listSizeRelativeRadioButtonMouseClicked(java.awt.event.MouseEvent evt) {
        listSizeRelativeTextField.setEditable(true);
        listSizeAbsoluteTextField.setEditable(false);
    }

    /**
     * Unlocks the normalized threshold field and locks the SD band field.
     */
    private void thresholdNormalizedRadioButtonMouseClicked(java.awt.event.MouseEvent evt) {
        thresholdNormalizedTextField.setEditable(true);
        thresholdSDBandTextField.setEditable(false);
    }

    /**
     * Unlocks the SD band field and locks the normalized one.
     */
    private void thresholdSDBandRadioButtonMouseClicked(java.awt.event.MouseEvent evt) {
        thresholdSDBandTextField.setEditable(true);
        thresholdNormalizedTextField.setEditable(false);
    }

    /**
     * Restores the defaults for every option widget; the genome and sites paths are kept.
     */
    private void defaultOptionsButtonMouseClicked(java.awt.event.MouseEvent evt) {
        initializeUIControlsWithDefaultValues();
    }

    private void defaultOptionsButtonActionPerformed(java.awt.event.ActionEvent evt) {
    }

    /**
     * Lets the user choose a working folder, points the genome, sites and options choosers at it
     * and, if the folder holds .OPT files, offers one to load. Loading passes empty genome and
     * sites paths, so the paths stored in that file are used. Cancelling the options chooser
     * clears optionsFileName, so the next run asks where to save. When the folder has no .OPT
     * files, optionsFileName keeps its earlier value.
     */
    private void setDefaultPathBrowseButtonMouseClicked(java.awt.event.MouseEvent evt) {
        setDefaultPathFileChooser.setCurrentDirectory(new File(jarPath));
        int returnVal = setDefaultPathFileChooser.showOpenDialog(Main.getApplication().getMainFrame());
        if (returnVal == JFileChooser.APPROVE_OPTION) {
            File file = setDefaultPathFileChooser.getSelectedFile();
            setDefaultPathTextField.setText(file.getAbsolutePath());
            defaultPath = file.getAbsolutePath();
            // These folders last only until the next browse click, since each file handler resets
            // its chooser to jarPath.
            genomeFileChooser.setCurrentDirectory(file);
            sitesFileChooser.setCurrentDirectory(file);
            optionsFileChooser.setCurrentDirectory(file);

            // JFitomWUtil lists the files under defaultPath with the .OPT extension; the options
            // chooser opens only when at least one exists.
            File[] optFiles = JFitomWUtil.getFilesWithExtUnderDirectory(defaultPath, ".OPT");
            if (optFiles.length > 0) {
                // The filter limits the list to .OPT files; FileNameExtensionFilter compares
                // extensions without regard to case.
                FileNameExtensionFilter filter = new FileNameExtensionFilter("Only the options files (.OPT)", "OPT");
                optionsFileChooser.setCurrentDirectory(file);
                optionsFileChooser.setFileFilter(filter);
                int retValue = optionsFileChooser.showOpenDialog(Main.getApplication().getMainFrame());
                if (retValue == JFileChooser.APPROVE_OPTION) {
                    File optionsFile = optionsFileChooser.getSelectedFile();
                    // The name is shown; the file is read from the path picked in the chooser.
                    optionsFileName = optionsFile.getName();
                    currentOptionsFileValueLabel.setText(optionsFileName);
                    initializeUIControlsFromOptionsFile(optionsFile.getPath(), "", "");
                } else if (retValue == JFileChooser.CANCEL_OPTION) {
                    // Clearing the name makes generateResultButtonMouseClicked ask for a save
                    // location again.
                    optionsFileName = "";
                    currentOptionsFileValueLabel.setText(optionsFileName);
                }
            }

        } else {
            log(Level.SEVERE, "User cancelled selecting default path.");
            setStatusBarText("User cancelled selecting default path.");
        }
    }

    /**
     * Sets the folder every file chooser opens in. Call it before the user clicks a browse button,
     * or the choosers start from the empty path that jarPath starts with.
     */
    public void setJarPath(String path) {
        jarPath = path;
    }

    /**
     * Widgets created in initComponents. They have package access and are read and written by the
     * initialization, validation and save methods.
     */
    javax.swing.JPanel annotationStrategyPanel;
    javax.swing.JLabel currentOptionsFileLabel;
    javax.swing.JLabel currentOptionsFileValueLabel;
    javax.swing.JButton defaultOptionsButton;
    javax.swing.JPanel filesPanel;
    javax.swing.JPanel filteringStrategyPanel;
    javax.swing.JCheckBox generateLogsCheckBox;
    javax.swing.JButton generateResultButton;
    javax.swing.JButton genomeFileButton;
    javax.swing.JFileChooser genomeFileChooser;
    javax.swing.JTextField genomeFilePathTextField;
    javax.swing.JRadioButton iseqRadioButton;
    javax.swing.JRadioButton iseq_reRadioButton;
    javax.swing.JLabel jLabel1;
    javax.swing.JLabel jLabel10;
    javax.swing.JLabel jLabel11;
    javax.swing.JLabel jLabel2;
    javax.swing.JLabel jLabel3;
    javax.swing.JLabel jLabel4;
    javax.swing.JLabel jLabel5;
    javax.swing.JLabel jLabel6;
    javax.swing.JLabel jLabel7;
    javax.swing.JLabel jLabel8;
    javax.swing.JLabel jLabel9;
    javax.swing.JRadioButton listSizeAbsoluteRadioButton;
    javax.swing.JTextField listSizeAbsoluteTextField;
    javax.swing.JRadioButton listSizeRelativeRadioButton;
    javax.swing.JTextField listSizeRelativeTextField;
    javax.swing.JPanel mainPanel;
    javax.swing.JTextField maxHysteresisLimitTextField;
    javax.swing.JTextField maxInterGenicDistanceTextField;
    javax.swing.JTextField maxOperatorDistanceInGeneTextField;
    javax.swing.JTextField maxOperatorDistanceOutGeneTextField;
    javax.swing.JMenuBar menuBar;
    javax.swing.JFileChooser optionsFileChooser;
    javax.swing.JCheckBox palindromeCheckBox;
    javax.swing.JPanel pathOptionsFilePanel;
    private javax.swing.JProgressBar progressBar;
    javax.swing.JTextField resultFilePathTextField;
    javax.swing.ButtonGroup resultListSizeButtonGroup;
    javax.swing.JPanel resultOptionsPanel;
    javax.swing.JFileChooser resultsFileChooser;
    javax.swing.JRadioButton riRadioButton;
    javax.swing.JRadioButton ri_rseqRadioButton;
    javax.swing.JFileChooser saveOptionFileBeforeGeneratingResultFileChooser;
    javax.swing.JButton saveResultButton;
    javax.swing.ButtonGroup scoringMethodButtonGroup;
    javax.swing.JPanel scoringMethodsPanel;
    javax.swing.JButton setDefaultPathBrowseButton;
    javax.swing.JFileChooser setDefaultPathFileChooser;
    javax.swing.JLabel setDefaultPathLabel;
    javax.swing.JTextField setDefaultPathTextField;
    javax.swing.JButton sitesFileButton;
    javax.swing.JFileChooser sitesFileChooser;
    javax.swing.JTextField sitesFilePathTextField;
    private javax.swing.JLabel statusAnimationLabel;
    private javax.swing.JLabel statusMessageLabel;
    javax.swing.JPanel statusPanel;
    javax.swing.JRadioButton thresholdNormalizedRadioButton;
    javax.swing.JTextField thresholdNormalizedTextField;
    javax.swing.JRadioButton thresholdSDBandRadioButton;
    javax.swing.JTextField thresholdSDBandTextField;
    javax.swing.ButtonGroup thresholdScorebuttonGroup;
    javax.swing.JCheckBox viewResultsCheckBox;
    /**
     * Blanks the status message once, after StatusBar.messageTimeout; TaskMonitor message events
     * restart it.
     */
    private final Timer messageTimer;
    /**
     * Drives the busy animation; it starts on a task's started event and stops on done.
     */
    private final Timer busyIconTimer;
    /**
     * Shown whenever no task is running.
     */
    private final Icon idleIcon;
    /**
     * Fifteen animation frames, loaded in the constructor from resource keys indexed 0 to 14.
     */
    private final Icon[] busyIcons = new Icon[15];
    /**
     * Frame currently shown; reset to 0 when an animation starts.
     */
    private int busyIconIndex = 0;
    /**
     * About dialog, created on the first showAboutBox call and reused afterwards.
     */
    private JDialog aboutBox;
}
