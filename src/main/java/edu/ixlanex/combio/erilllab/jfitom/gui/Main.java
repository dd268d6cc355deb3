package edu.ixlanex.combio.erilllab.jfitom.gui;

import java.awt.Window;
import java.io.BufferedReader;
import java.util.logging.FileHandler;
import java.util.logging.Level;
import java.util.logging.LogManager;
import java.util.logging.Logger;

import org.jdesktop.application.Application;
import org.jdesktop.application.SingleFrameApplication;

/**
 * Entry point. With no arguments it starts the GUI; with arguments it runs one computation through
 * JFitomWrapper and exits.
 */
public class Main extends SingleFrameApplication {
        private static final Logger LOGGER = Logger.getLogger(MainView.class.getName()); // Application logger
        private static FileHandler logFileHandler; // Application log file handler
        private static LogManager lm = LogManager.getLogManager(); // Application log manager;
        private static String [] clArguments = null; //command line arguments
        private static String optionsFilePath = null; //options file path
        private static String genomeFilePath = null; //genome file path
        private static String sitesFilePath = null; //sites file path
        private static int scoreMethod = Integer.parseInt(Options.DEFAULT_SCORE_METHOD); // Latest score method
        private static int listSizeMethod = Integer.parseInt(Options.DEFAULT_RESULT_SIZE_METHOD); // Result list size method: absolute number or top X percent
        private static int listSize = Integer.parseInt(Options.DEFAULT_RESULT_SIZE_METHOD_VALUE); // list size
        private static int thresholdMethod = Integer.parseInt(Options.DEFAULT_THRESHOLD_SCORE_METHOD); // threshold method: normalized score or X SD from mean score
        private static double threshold = Double.parseDouble(Options.DEFAULT_THRESHOLD_SCORE_VALUE); // threshold value
        private static boolean areSitesPalindromic = ("Y".equals(Options.DEFAULT_IS_PALINDROME)?true:false); // do you consider palindromic DNA motif?
        private static int maxHysteresisLimit = Integer.parseInt(Options.DEFAULT_MAX_HYSTERESIS_LIMIT); //In the annotation strategy, maximum distance between the upstream hit site to the operator to consider the sRNA has the operator and a promoter
        private static int maxIntergenicDistance = Integer.parseInt(Options.DEFAULT_MAX_INTERGENIC_DISTANCE); //In the annotation strategy, max intergenic distance to consider those genes between promoter site and outward facing operator site as operon.
        private static int maxOperatorDistanceIn = Integer.parseInt(Options.DEFAULT_MAX_OPERATOR_DISTANCE_IN); //In the annotation strategy, maximum distance between two operator sites.
        private static int maxOperatorDistanceOut = Integer.parseInt(Options.DEFAULT_MAX_OPERATOR_DISTANCE_OUT); //In the annotation strategy, maximum distance between inward and outward facing operator sites
        private static String outputFilePath = Options.DEFAULT_OUTPUT_FILE; // Latest output file
        static BufferedReader optionsFileReader;
        MainView mainView = null;

        @Override 
        protected void startup() {
        // The static path fields are still null in GUI mode, because only the command-line branch
        // of main sets them.
        mainView = new MainView(this, optionsFilePath, genomeFilePath, sitesFilePath);
         
        ///**********Extracting JAR path******************///
        Class c = MainView.class;
        // getFile() returns a URL-encoded path, and only %20 is decoded here. On Windows the
        // leading slash before the drive letter is removed and the separators are flipped.
        String fileURL = c.getProtectionDomain().getCodeSource().getLocation().getFile();
        fileURL = fileURL.replaceAll("%20", " ");
        System.out.println(fileURL);
        if(System.getProperty("os.name").startsWith("Windows"))
        {     System.out.println("JFitom is running on a Windows...");
              fileURL = fileURL.replaceFirst("/", "");
              System.out.println(fileURL);
              fileURL = fileURL.replaceAll("/", "\\\\");
              System.out.println(fileURL);
        }
        // The jar path handed to the view is the working directory; the fileURL computed above is
        // only printed.
        mainView.setJarPath(System.getProperty("user.dir"));
        
        show(mainView);  
      }

    @Override
    protected void configureWindow(Window root) {
        
    }

    public static Main getApplication() {
        return Application.getInstance(Main.class);
    }
        
    public static void main(String[] args) {
        // launch does not stop main, but with no arguments every branch below is skipped.
        if(args.length==0)
            launch(Main.class, args);
       
  // Help and version requests exit with code 1, the same as errors do.
  if (args.length == 1) {
            // show help if 'help' is passed
            if ("h".equals(args[0]) ||"-h".equals(args[0])||
                 "help".equals(args[0]) || "-help".equals(args[0]) ||"?".equals(args[0])) {
                System.out.println("Thanks for using JFitom.\nSample command: jfitom -o <option-file.opt> -g <genome-file-path> -s <sites-file-path>.");
                  System.exit(1);
               }          
  // show JFitom's version if 'version' is passed
            if ("v".equals(args[0]) ||"-v".equals(args[0])||
                 "version".equals(args[0]) || "-version".equals(args[0]) )
               {
                System.out.println("You are running JFitom Alpha");
                  System.exit(1);
               }
            
          }
        
    if(args.length >0)
    {
          // Arguments must come in flag/value pairs, one to three of them, so that args[i+1]
          // inside the loop always exists.
          if(args.length != 2 && args.length != 4 && args.length != 6)
              {
                  System.out.println("No command line arguments or arguments in wrong format.\nExample: jfitom -o <option-file.opt> -g <genome-file-path> -s <sites-file-path>\nJFitom is now running with default options file.");
                  clArguments = null;
                  System.exit(1);
              }
          else
           {
               // A flag that repeats overwrites the earlier value. -o may be left out, in which
               // case the wrapper reads the default options file.
               for(int i=0;i<args.length;i+=2)
               {
                   if("-o".equals(args[i]))
                       optionsFilePath = args[i+1];
                   else if("-g".equals(args[i]))
                       genomeFilePath = args[i+1];
                   else if("-s".equals(args[i]))
                      sitesFilePath = args[i+1];
                   else
                   {
                       System.out.println("No command line arguments or arguments in wrong format.\nExample: jfitom -o <option-file.opt> -g <genome-file-path> -s <sites-file-path>\nJFitom is now running with default options file.");
                       System.exit(1);
                   }
                   
               }
               
               if(genomeFilePath == null || sitesFilePath == null)
               {
                    System.out.println("No command line arguments or arguments in wrong format.\nExample: jfitom -o <option-file.opt> -g <genome-file-path> -s <sites-file-path>\nJFitom is now running with default options file.");
                    System.exit(1);
               }
               else
               {
               JFitomWrapper commandLineWrapper = new JFitomWrapper();
               commandLineWrapper.loadOptionsFromFile(optionsFilePath);
               // A null view sends status messages to standard output.
               commandLineWrapper.setMainView(null);
               commandLineWrapper.computeResult(genomeFilePath, sitesFilePath);
               System.out.println("JFITOM is closing now...\n Good bye, Alex.");
               System.exit(0);
               }
           }
     
    }
    
    }
        
    private static void log(Level level, String logMessage){
        LOGGER.log(level, logMessage);
    }

}
