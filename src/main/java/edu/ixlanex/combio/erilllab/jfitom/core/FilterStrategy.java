/*
 * Holds how a score list is to be cut, as one list-size mode (a count or a top percentage) and one
 * threshold mode (a normalized score or an SD band). Each setter fixes its mode and zeroes the
 * other value of its pair, so only the active value is non-zero.
 */
package edu.ixlanex.combio.erilllab.jfitom.core;

public class FilterStrategy {
	
	/**
	 * LIST_SIZE_IN_NUMBER and THRESHOLD_METHOD_SD_BAND are both 0, so compare each mode only with
	 * its own pair's constants.
	 */
	public static int METHOD_NOT_SET = -1;
	public static int LIST_SIZE_IN_NUMBER = 0;
	public static int LIST_SIZE_IN_PERCENT = 1;
	public static int THRESHOLD_METHOD_SD_BAND = 0;
	public static int THRESHOLD_METHOD_NORMALIZED = 1;
	
	/**
	 * Both modes stay at METHOD_NOT_SET (-1) until their setter runs.
	 */
	private int listSizeMethod = METHOD_NOT_SET;
	private int thresholdMethod = METHOD_NOT_SET;
	
	private double maxSizeOfScoreList     = 0.0d;
	private double topXPercentOfScoreList = 0.0d;
	private double normalizedThresholdScore  = 0.0d;
	private double thresholdSDBand        = 0.0d;
	
	
	public void setLimitAsAbsoluteNumber(int limit) {
		listSizeMethod = LIST_SIZE_IN_NUMBER;
		maxSizeOfScoreList = (new Integer(limit)).doubleValue();
		topXPercentOfScoreList = 0.0d;
	}
	
	public void setLimitAsTopXPercentOfTotalSites(int xpercent) {
		listSizeMethod = LIST_SIZE_IN_PERCENT;
		// The value is stored as a fraction, e.g. 25 gives 0.25; dividing by 100.0 keeps 5 at 0.05
		// instead of truncating to 0.
		topXPercentOfScoreList = xpercent / 100.0d;
		maxSizeOfScoreList = 0.0d;
	}
	
	
	public void setNormalizedThreshold(double thold) {
		thresholdMethod = THRESHOLD_METHOD_NORMALIZED;
		normalizedThresholdScore = thold;
		thresholdSDBand = 0.0d;
	}
	
	public void setThresholdSDBand(double sdBand) {
		thresholdMethod = THRESHOLD_METHOD_SD_BAND;
		thresholdSDBand = sdBand;
		normalizedThresholdScore = 0.0d;
	}
	
	public double getMaxSizeOfScoreList() {
		return maxSizeOfScoreList;
	}

	public double getTopXPercentOfScoreList() {
		return topXPercentOfScoreList;
	}

	public double getNormalizedThresholdScore() {
		return normalizedThresholdScore;
	}

	public double getThresholdSDBand() {
		return thresholdSDBand;
	}

	public int getListSizeMethod() {
		return listSizeMethod;
	}

	public int getThresholdMethod() {
		return thresholdMethod;
	}
	
}
