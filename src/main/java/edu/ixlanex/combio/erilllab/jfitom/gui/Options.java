package edu.ixlanex.combio.erilllab.jfitom.gui;

import edu.ixlanex.combio.erilllab.jfitom.core.FilterStrategy;
import edu.ixlanex.combio.erilllab.jfitom.core.Motif;

/**
 * Option keys and their default values as strings. The fields in JFitomWrapper and Main parse
 * these defaults when they are initialised, so every numeric default must stay parseable.
 */
public class Options {
   //Option names
    public static final String OPTION_LATEST_GENOME_FILE = "latestGenomeFile";
    public static final String OPTION_LATEST_SITES_FILE = "latestSitesFile";
    /**
     * Each key is matched exactly and case-sensitively against the text before the first "=" in an
     * options line.
     */
    public static final String OPTION_IS_PALINDROME = "isPalindrome";
    public static final String OPTION_OUTPUT_FILE = "latestOutputFile";
    public static final String OPTION_SCORE_METHOD = "scoreMethod";
    public static final String OPTION_MAX_HYSTERESIS_LIMIT = "maxHysteresisLimit";
    public static final String OPTION_MAX_INTERGENIC_DISTANCE = "maxIntergenicDistance";
    public static final String OPTION_MAX_OPERATOR_DISTANCE_OUT = "maxOperatorDistanceOut";
    public static final String OPTION_MAX_OPERATOR_DISTANCE_IN = "maxOperatorDistanceIn";
    public static final String OPTION_RESULT_SIZE_METHOD = "resultSizeMethod";
    public static final String OPTION_RESULT_SIZE_METHOD_VALUE = "resultSizeMethodValue";
    public static final String OPTION_THRESHOLD_SCORE_METHOD = "thresholdScoreMethod";
    public static final String OPTION_THRESHOLD_SCORE_VALUE = "thresholdScoreValue";
    public static final String OPTION_GENERATE_LOGS = "generateLog";
    public static final String OPTION_VIEW_RESULT = "viewResult";
    
    //Default values
    public static final String DEFAULT_LATEST_GENOME_FILE = ""; // Latest genome file
    public static final String DEFAULT_LATEST_SITES_FILE = ""; // Latest sites file
    /**
     * Boolean options are true only for the exact string "Y".
     */
    public static final String DEFAULT_IS_PALINDROME = "Y"; // do you consider palindromic DNA motif?
    public static final String DEFAULT_OUTPUT_FILE = "output.csv"; // Latest output file
    public static final String DEFAULT_SCORE_METHOD = Integer.toString(Motif.SCORE_METHOD_RI); // Default score method
    /**
     * Annotation distances are integers that are passed unchanged to AnnotationStrategy, except
     * that the hysteresis limit is added to the outward operator distance first.
     */
    public static final String DEFAULT_MAX_HYSTERESIS_LIMIT = "200"; //In the annotation strategy, maximum distance between the upstream hit site to the operator to consider the sRNA has the operator and a promoter
    public static final String DEFAULT_MAX_INTERGENIC_DISTANCE = "50"; //In the annotation strategy, max intergenic distance to consider those genes between promoter site and outward facing operator site as operon.
    public static final String DEFAULT_MAX_OPERATOR_DISTANCE_OUT = "300"; //In the annotation strategy, maximum distance between the inward and outward facing operator site.
    public static final String DEFAULT_MAX_OPERATOR_DISTANCE_IN = "50"; //In the annotation strategy, maximum distance between two operator sites.
    /**
     * Method defaults are stored as the FilterStrategy constants turned into strings, so that they
     * compare equal to those constants once parsed.
     */
    public static final String DEFAULT_RESULT_SIZE_METHOD = Integer.toString(FilterStrategy.LIST_SIZE_IN_NUMBER); // Result size method: absolute number
    public static final String DEFAULT_RESULT_SIZE_METHOD_VALUE = "100"; // Result size that user wants to see by default.
    public static final String DEFAULT_THRESHOLD_SCORE_METHOD = Integer.toString(FilterStrategy.THRESHOLD_METHOD_NORMALIZED); // Threshold value setting method: normalized score
    public static final String DEFAULT_THRESHOLD_SCORE_VALUE = "0.5"; // Threshold value.
    public static final String DEFAULT_GENERATE_LOGS = "Y"; // Generate a log file by default
    public static final String DEFAULT_VIEW_RESULT = "Y"; // View the result by default
    
}
