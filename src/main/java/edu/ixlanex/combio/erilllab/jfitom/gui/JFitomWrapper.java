package edu.ixlanex.combio.erilllab.jfitom.gui;

import edu.ixlanex.combio.erilllab.jfitom.core.AnnotationStrategy;
import edu.ixlanex.combio.erilllab.jfitom.core.FilterStrategy;
import edu.ixlanex.combio.erilllab.jfitom.core.Genome;
import edu.ixlanex.combio.erilllab.jfitom.core.Motif;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.logging.FileHandler;
import java.util.logging.Level;
import java.util.logging.LogManager;
import java.util.logging.Logger;

/**
 * Wrapper class that runs JFitom with user defined options.
 * Takes a genome file and a sites file and writes the result in CSV format.
 */
public class JFitomWrapper {
        private static final Logger LOGGER = Logger.getLogger(MainView.class.getName()); // Application logger
        private static FileHandler logFileHandler; // Application log file handler
        private static LogManager lm = LogManager.getLogManager(); // Application log manager;
        
        private String latestGenomeFile = ""; // Latest genome file
        private String latestSitesFile = ""; // Latest sites file
        /**
         * The field defaults below are parsed from the Options string constants, so a non-numeric
         * default there fails when this object is constructed.
         */
        private boolean areSitesPalindromic = ("Y".equals(Options.DEFAULT_IS_PALINDROME)?true:false); // do you consider palindromic DNA motif?
        private String outputFilePath = Options.DEFAULT_OUTPUT_FILE; // Latest output file
        private int scoreMethod = Integer.parseInt(Options.DEFAULT_SCORE_METHOD); // Latest score method
        private int maxHysteresisLimit = Integer.parseInt(Options.DEFAULT_MAX_HYSTERESIS_LIMIT); //In the annotation strategy, maximum distance between the upstream hit site to the operator to consider the sRNA has the operator and a promoter
        private int maxIntergenicDistance = Integer.parseInt(Options.DEFAULT_MAX_INTERGENIC_DISTANCE); //In the annotation strategy, max intergenic distance to consider those genes between promoter site and outward facing operator site as operon.
        private int maxOperatorDistanceIn = Integer.parseInt(Options.DEFAULT_MAX_OPERATOR_DISTANCE_IN); //In the annotation strategy, maximum distance between two operator sites.
        private int maxOperatorDistanceOut = Integer.parseInt(Options.DEFAULT_MAX_OPERATOR_DISTANCE_OUT); //In the annotation strategy, maximum distance between inward and outward facing operator sites
        private int listSizeMethod = Integer.parseInt(Options.DEFAULT_RESULT_SIZE_METHOD); // Result list size method: absolute number or top X percent
        private int listSize = Integer.parseInt(Options.DEFAULT_RESULT_SIZE_METHOD_VALUE); // list size
        private int thresholdMethod = Integer.parseInt(Options.DEFAULT_THRESHOLD_SCORE_METHOD); // threshold method: normalized score or X SD from mean score
        private double threshold = Double.parseDouble(Options.DEFAULT_THRESHOLD_SCORE_VALUE); // threshold value
        private boolean generateLog = ("Y".equals(Options.DEFAULT_GENERATE_LOGS)?true:false); // do you want JFitom to generate a log file? 
        private boolean viewResult =  ("Y".equals(Options.DEFAULT_VIEW_RESULT)?true:false); // do you want to view result?
        BufferedReader optionsFileReader;
        MainView mainView = null;

    public MainView getMainView() {
        return mainView;
    }

    public void setMainView(MainView mainView) {
        this.mainView = mainView;
    }

    
        /**
         * Reads option=value lines and overwrites only the fields whose key matches; keys that are
         * not listed keep their defaults, and a key that repeats takes its last value. A null path
         * falls back to JFITOM.OPT in the working directory. A missing file or a read error ends
         * the process with exit code 1.
         */
        public void loadOptionsFromFile(String optionsFile) {

        try {
            if(optionsFile != null)
            {
                System.out.println("Reading options file...");
                optionsFileReader = new BufferedReader(new FileReader(optionsFile));
            }
            else
            {
                System.out.println("Reading options file from the default location <same direcotry of JFitom>.");
                optionsFileReader = new BufferedReader(new FileReader("JFITOM.OPT"));
            }
            
            String currentLine = null;
            try{
                log(Level.INFO, "Started reading options file.");
                while ((currentLine = optionsFileReader.readLine()) != null) 
                {
                   // Only lines that begin with # are comments; a # later in the line stays part
                   // of the value.
                   if(currentLine.startsWith("#"))
                       continue;
                   // split("=") with no limit keeps only the first two parts, so a value that
                   // holds "=" is cut at the second "=", for example "a=b=c" gives the value "b".
                   String optionValuePair[] = currentLine.split("=");
                   // skip lines that are not of the form option=value
                   if(optionValuePair.length < 2)
                       continue;
                   String option = optionValuePair[0].trim();
                   String value = optionValuePair[1].trim();
                   // These are separate ifs, not else-ifs, so each line is tested against every
                   // key; a value that does not parse as a number throws NumberFormatException,
                   // which nothing here catches.
                   if(Options.OPTION_IS_PALINDROME.equals(option))
                   {
                       // Any value other than exactly "Y", including "y" or "yes", turns
                       // palindromic handling off.
                       if("Y".equals(value))
                         areSitesPalindromic = true;
                       else
                           areSitesPalindromic = false;
                   }
                   if(Options.OPTION_OUTPUT_FILE.equals(option))
                   {
                       outputFilePath = value;
                   }
                   if(Options.OPTION_SCORE_METHOD.equals(option))
                   {
                       scoreMethod = Integer.parseInt(value);
                   }
                   if(Options.OPTION_MAX_HYSTERESIS_LIMIT.equals(option))
                   {
                       maxHysteresisLimit = Integer.parseInt(value);
                   }
                   if(Options.OPTION_MAX_INTERGENIC_DISTANCE.equals(option))
                   {
                       maxIntergenicDistance = Integer.parseInt(value);
                   }
                   if(Options.OPTION_MAX_OPERATOR_DISTANCE_OUT.equals(option))
                   {
                       maxOperatorDistanceOut = Integer.parseInt(value);
                   }
                   if(Options.OPTION_MAX_OPERATOR_DISTANCE_IN.equals(option))
                   {
                       maxOperatorDistanceIn = Integer.parseInt(value);
                   }
                    if(Options.OPTION_RESULT_SIZE_METHOD.equals(option))
                   {
                       listSizeMethod = Integer.parseInt(value);
                   }
                    if(Options.OPTION_RESULT_SIZE_METHOD_VALUE.equals(option))
                   {
                       listSize = Integer.parseInt(value);
                   }
                    if(Options.OPTION_THRESHOLD_SCORE_METHOD.equals(option))
                   {
                       thresholdMethod = Integer.parseInt(value);
                   }
                    if(Options.OPTION_THRESHOLD_SCORE_VALUE.equals(option))
                   {
                       threshold = Double.parseDouble(value);
                   }
                    
                  // This message is printed once for each line that is read, not once after the
                  // loop.
                  System.out.println("Reading options file complete.");
                }
                optionsFileReader.close();
            }
            catch(IOException ex)
            {
                log(Level.SEVERE, "I/O exception in reading options file.");
                System.out.println("I/O Exception during reading the options file.\nTerminating...");
                System.exit(1);
            }
        }
        catch(FileNotFoundException ex)
        {
            log(Level.SEVERE, "No options file found.");
            System.out.println("Options file not found.\nTerminating...");
            System.exit(1);
        }
    }
    /**
     * Prints status message on the status bar. This method prints the status
     * message on the status bar only when the JFitom is running in the GUI 
     * mode
     * @param statusMessage
     */
    public void printStatus(String statusMessage) {

        if (mainView != null) {
            mainView.setStatusBarText(statusMessage);
        } else {
            System.out.println(statusMessage);
        }
    }
    
    /**
     * The steps run in a fixed order: the PSFM needs the palindrome flag; the a priori entropy and
     * the genome base frequencies must be set on the motif before the ISeq, Ri, ISeqRE and RiRSeq
     * matrices are generated; and site scores and their stats are computed before the genome is
     * scored with the filter. Returns the output path that the CSV was written to.
     */
    public String computeResult(String genomeFilePath,String sitesFilePath){
		//Initialize required variables and objects
		//Genome object
		log(Level.INFO, "Opening genome file.");
                printStatus("Opening genome file.");
		Genome g = new Genome(genomeFilePath);
		//Motif object
		log(Level.INFO, "Opening motif file.");
                printStatus("Opening motif file.");
		Motif m = new Motif(sitesFilePath);
		//Load files + preprocess
		log(Level.INFO, "Generating PSFM.");
                printStatus("Generating PSFM.");
                m.createPSFM(areSitesPalindromic);
                log(Level.INFO, "Setting apriory entropy.");
                printStatus("Setting apriory entropy.");
		m.setaPrioryEntropy(g.getAprioriEntropy());
                log(Level.INFO, "Setting genome base frequency to motif.");
                printStatus("Setting genome base frequency to motif.");
		m.setBaseFrequenciesOfGenome(g.getFreqAInDouble(), g.getFreqCInDouble(), g.getFreqGInDouble(), g.getFreqTInDouble());
		log(Level.INFO, "Generating ISeq matrix.");
                printStatus("Generating ISeq matrix.");
                m.generateISeqMatrix();
		log(Level.INFO, "Generating Ri matrix.");
                printStatus("Generating Ri matrix.");
                m.generateRIMatrix();
		log(Level.INFO, "Generating ISeqRE matrix.");
                printStatus("Generating ISeqRE matrix.");
                m.generateISeqXREMatrix();
		log(Level.INFO, "Generating RiRSeq matrix.");
                printStatus("Generating RiRSeq matrix.");
                m.generateRiXRSeqMatrix();
		
		//Choose a score method
                log(Level.INFO, "Setting score method.");
                printStatus("Setting score method.");
		//Get score method
		int method = scoreMethod;
		//Compute scores and their stats
                log(Level.INFO, "Computing motif scores and stats.");
                printStatus("Computing motif scores and stats.");
		m.computeSiteScoresAndStat(method);
		//set threshold and list size
                log(Level.INFO, "Setting filter strategy.");
                printStatus("Setting filter strategy.");
		FilterStrategy fs = new FilterStrategy();
                log(Level.INFO, "Setting list size.");
                printStatus("Setting list size.");
		// Any listSizeMethod other than LIST_SIZE_IN_NUMBER is treated as a top-X-percent limit,
		// so the same listSize, 100 by default, means either 100 sites or 100 percent.
		if(listSizeMethod==FilterStrategy.LIST_SIZE_IN_NUMBER)
			{
                            fs.setLimitAsAbsoluteNumber(listSize);
                        }
		else
			fs.setLimitAsTopXPercentOfTotalSites(listSize);
                
                log(Level.INFO, "Setting threshold.");
                printStatus("Setting threshold.");
		// In the same way, any thresholdMethod other than THRESHOLD_METHOD_NORMALIZED reads
		// threshold as a band of standard deviations.
		if(thresholdMethod==FilterStrategy.THRESHOLD_METHOD_NORMALIZED)
				fs.setNormalizedThreshold(threshold);
		else
			fs.setThresholdSDBand(threshold);
		//Scoring the genome with the given sites
                log(Level.INFO, "Scoring genome with sites.");
                printStatus("Scoring genome with sites.");
		m.scoreGenomeWithSites(g, method, fs, areSitesPalindromic);
		AnnotationStrategy as = new AnnotationStrategy();
                log(Level.INFO, "Setting annotation strategy.");
                printStatus("Setting annotation strategy.");
		// The hysteresis limit passed on is the sum of the two settings; with the defaults that is
		// 200 + 300 = 500.
		as.setMaxHysteresisLimit(maxHysteresisLimit+maxOperatorDistanceOut);
		as.setMaxInterGenicDistance(maxIntergenicDistance);
		as.setMaxOperatorDistanceOut(maxOperatorDistanceOut);
		as.setMaxOperatorDistanceIn(maxOperatorDistanceIn);
                log(Level.INFO, "Annonating result.");   
                printStatus("Annonating result.");   
		m.getResultList().annotateResultList(g, as);
                log(Level.INFO, "Exporting result list to CSV.");   
                printStatus("Exporting result list to CSV.");   
		// The result is written to the path from the options, relative to the working directory
		// unless that path is absolute.
		m.getResultList().exportScoreToCSV(this.outputFilePath);
        
        return this.outputFilePath;
	}
    
    private void log(Level level, String logMessage){
        LOGGER.log(level, logMessage);
    }

}
