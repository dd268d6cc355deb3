/*
 * Loads a set of equal-length DNA sites from a FASTA or plain text file and builds a
 * position-specific frequency matrix (PSFM) from them, with a pseudocount. From that matrix it
 * derives per-position information values and four per-base scoring matrices. It then scores the
 * training sites to get score statistics, and scans a genome to keep a score-sorted, optionally
 * filtered list of hits. All matrices share one layout: four rows in A, C, G, T order, each
 * lengthPerSequence long. The calls must follow the data: constructor, setaPrioryEntropy and
 * setBaseFrequenciesOfGenome, createPSFM, the generate methods, computeSiteScoresAndStat,
 * scoreGenomeWithSites, then getResultList.
 */
package edu.ixlanex.combio.erilllab.jfitom.core;

import edu.ixlanex.combio.erilllab.jfitom.util.ComBioUtil;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.apache.log4j.Logger;

/**class Motif
 * describes a DNA motif
 */
public class Motif  extends Site {
    
    private static Logger logger = Logger.getLogger( Genome.class );
    
    /** scoring methods */
    public static final int SCORE_METHOD_RI = 0;
    /**
     * The selectors given to scoreSequenceChunk map one to one onto a matrix. RI picks rIMatrix,
     * RI_RSEQ picks RiXRSeq, ISEQ picks iSeqMatrix and ISEQ_RE picks ISeqXRE.
     */
    public static final int SCORE_METHOD_RI_RSEQ = 1;
    public static final int SCORE_METHOD_ISEQ = 2;
    public static final int SCORE_METHOD_ISEQ_RE = 3;
    
    /**
     * These weights split one observed character evenly among the bases an ambiguity code allows.
     * Two-base codes give HALF to each base, three-base codes give THIRD and N gives QUARTER to
     * all four, so each handled character adds 1 to its column total.
     */
    private final double ONE = 1;
    private final double HALF = 0.5;
    private final double THIRD = 1.0 / 3.0;
    private final double QUARTER = 0.25;
    
    
    /**
     * These start at opposite extremes so that the first score in computeSiteScoresAndStat
     * replaces both. Nothing resets them, so a later call widens the old range instead of starting
     * fresh.
     */
    private double siteScoreMin = Double.MAX_VALUE;
    private double siteScoreMax = -Double.MAX_VALUE;
    private double siteScoreMean = 0.0;
    private double siteScoreSD = 0.0;
    
    /**
     * Holds the training sequences, all lengthPerSequence long. makeSymmetric appends reverse
     * complements to this same list.
     */
    private List<DNASequence> motifs = new ArrayList<DNASequence>();
    
    /**
     * Holds one entry per scored training sequence. getEffectiveThreshold does not read this list,
     * only the statistics gathered while it is filled.
     */
    private List<MotifSite> motifSites = new ArrayList<MotifSite>();
    
    /**
     * Row 0 is A, row 1 is C, row 2 is G and row 3 is T. Every reader indexes get(0) to get(3) on
     * that order, and createPSFM appends the rows rather than replacing them.
     */
    private List<List> psfm = new ArrayList<List>();
    private List<List> rIMatrix = new ArrayList<List>();
    
    private List<List> iSeqMatrix = new ArrayList<List>();
    
    /**
     * These stay empty until their generate method runs. Scoring with the matching selector before
     * that fails at get(0).
     */
    private List<List> RiXRSeq = new ArrayList<List>();
    private List<List> ISeqXRE = new ArrayList<List>();
    
    
    private List rSequence = new ArrayList();
    private List relativeEntropy = new ArrayList();
    
    private ResultList resultList = new ResultList();
    
    /**
     * Each sequence line overwrites this value; it stays 0 when the file has no sequence lines, so
     * every per-position loop then runs zero times.
     */
    private int lengthPerSequence = 0;
    private double aPrioryEntropy = 0.0; /** (n) where there are n-distinct units, such as n-nucleotide*/
    /** base pair frequencies*/
    private double frequencyOfAInGenome = 0.0;
    /**
     * These stay 0.0 until setBaseFrequenciesOfGenome runs. The ratio f/0.0 is positive infinity
     * in double arithmetic, which then flows into relative entropy and iSeqMatrix.
     */
    private double frequencyOfCInGenome = 0.0;
    private double frequencyOfGInGenome = 0.0;
    private double frequencyOfTInGenome = 0.0;
    
    
    
    private boolean isFilterSet = false;
    
    
    /**
     * Reads the file once, trimming each line and skipping blank lines. A missing file, an
     * unreadable file or unequal sequence lengths end the JVM with status 1 rather than throwing.
     */
    public Motif(String motifFilePath) {
	
	try (BufferedReader br = new BufferedReader(new FileReader(motifFilePath))) {
	    String line = "";
	    boolean isFasta = false;
	    boolean isFileTypeSet = false;
	    while ((line = br.readLine()) != null) {
		line = line.trim();
		if("".equals(line)) {
		    logger.debug("\nThis is a blank line.");
		}
		else {
		    if (line.length() > 0) {
			
			// Only the first non-blank line decides the format: a leading '>' means FASTA,
			// anything else means plain. The choice is never revisited.
			if(isFileTypeSet == false) {
			    if(line.startsWith(">")) {
				logger.info("\nThis is a FASTA file.");
				isFasta = true;
			    }
			    else {
				logger.info("\nThis is a plain file.");
				isFasta = false;
			    }
			    isFileTypeSet = true;
			    
			}
			
			if(isFasta) {
			    // Header lines are skipped. Every other line becomes its own sequence, so a FASTA
			    // record wrapped over several lines yields several sequences.
			    if (!line.startsWith(">")) { // this is sequence line
				
				// The sequence is added before the length check, which compares against the
				// previous line. For lines ACGT then ACG, 4 against 3 fails and the process exits.
				motifs.add(new DNASequence(line));
				/** check to be sure that all sequences are of same length*/
				if (lengthPerSequence > 0 && lengthPerSequence != line.length()) {
				    logger.error("The sequences are not of same length.");
				    br.close();
				    System.out.println("Error! Check log.");
				    System.exit(1);
				}
				/** EOF check the length*/
				lengthPerSequence = line.length();
			    }
			}
			
			
			else { // this is not a FASTA file, assuming line has DNA sequence or other data
			    
			    // In plain mode every non-blank line is taken as a sequence, whatever characters
			    // it holds.
			    motifs.add(new DNASequence(line));
			    /** check to be sure that all sequences are of same length*/
			    if (lengthPerSequence > 0 && lengthPerSequence != line.length()) {
				logger.error("The sequences are not of same length.");
				br.close();
				System.out.println("Error! Check log.");
				System.exit(1);
			    }
			    /** EOF check the length*/
			    lengthPerSequence = line.length();
			    
			}
		    }
		    
		    
		    else{
			
			if(line.startsWith(">")) { 
			    System.out.println("This is comment line of a FASTA file." + line );
			}
			else {
			    System.out.println("Data line: " + line);
			}
			
		    }
		    
		}
	    }
	    
	    logger.info("We have reached the end of the file.");
	}
	catch (FileNotFoundException e) {
	    logger.error("\nFile : " + motifFilePath + " not found...");
	    System.out.println("Error! Check log.");
	    System.exit(1);
	}
	catch (IOException e) {
	    logger.error("\nCannot read from the file...");
	    System.out.println("Error! Check log.");
	    System.exit(1);
	}
    }
    
    
    public List<DNASequence> getMotifs() {
	return motifs;
    }
    
    
    public void setMotifs(List<DNASequence> motifs) {
	this.motifs = motifs;
    }
    
    
    /**
     * Counts characters per column, converts the counts to smoothed frequencies, appends the four
     * rows to psfm and logs consistency checks. It assumes every sequence is at least
     * lengthPerSequence long, which the constructor enforces.
     */
    public void createPSFM(boolean isPalindrome) {
	
	logger.debug("The length per sequence: " + lengthPerSequence);
	logger.debug("The number of sequences: " + motifs.size());
	// Symmetrising happens before counting, so numberOfMotifs below already includes the added
	// reverse complements.
	if (isPalindrome) {
	    makeSymmetric();
	}
	
	
	double numberOfMotifs = new Integer(motifs.size()).doubleValue();
	
	
	List frequencyOfA = new ArrayList();
	List frequencyOfC = new ArrayList();
	List frequencyOfG = new ArrayList();
	List frequencyOfT = new ArrayList();
	
	List psfmA = new ArrayList();
	List psfmC = new ArrayList();
	List psfmG = new ArrayList();
	List psfmT = new ArrayList();
	
	
	/** initialize it so that we have no issues of null pointer later
	 * */
	for (int i =0; i < lengthPerSequence; i++) {
	    frequencyOfA.add(new Double(0.0));
	    frequencyOfC.add(new Double(0.0));
	    frequencyOfG.add(new Double(0.0));
	    frequencyOfT.add(new Double(0.0));
	}
	
	
	
	Iterator aSequence = motifs.iterator();
	
	int sequenceSerial = 0;
	while (aSequence.hasNext()) {
	    String s = ((DNASequence) aSequence.next()).getDNASequence();
	    logger.debug("\nNow examining " + sequenceSerial + "# sequence: " + s + "\n");
	    for(int i = 0; i < lengthPerSequence; i++) {
		logger.debug("Position: " + i + " # " + s.charAt(i));
		// Only upper-case codes are counted, and U counts as T. Any other character, lower case
		// included, adds nothing to any base at that column.
		if (s.charAt(i) == 'A')
		    frequencyOfA.set(i, ComBioUtil.addValueToDouble((Double) frequencyOfA.get(i), ONE));
		if (s.charAt(i) == 'C')
		    frequencyOfC.set(i, ComBioUtil.addValueToDouble((Double) frequencyOfC.get(i), ONE));
		if (s.charAt(i) == 'G')
		    frequencyOfG.set(i, ComBioUtil.addValueToDouble((Double) frequencyOfG.get(i), ONE));
		if (s.charAt(i) == 'T')
		    frequencyOfT.set(i, ComBioUtil.addValueToDouble((Double) frequencyOfT.get(i), ONE));
		if (s.charAt(i) == 'U')
		    frequencyOfT.set(i, ComBioUtil.addValueToDouble((Double) frequencyOfT.get(i), ONE));
		
		// For the ambiguity codes, two-base codes split HALF each, three-base codes split THIRD
		// each and N gives QUARTER to every base.
		if (s.charAt(i) == 'R') {
		    frequencyOfA.set(i, ComBioUtil.addValueToDouble((Double) frequencyOfA.get(i), HALF));
		    frequencyOfG.set(i, ComBioUtil.addValueToDouble((Double) frequencyOfG.get(i), HALF));
		}
		
		if (s.charAt(i) == 'Y') {
		    frequencyOfC.set(i, ComBioUtil.addValueToDouble((Double) frequencyOfC.get(i), HALF));
		    frequencyOfT.set(i, ComBioUtil.addValueToDouble((Double) frequencyOfT.get(i), HALF));
		}
		
		if (s.charAt(i) == 'M') {
		    frequencyOfA.set(i, ComBioUtil.addValueToDouble((Double) frequencyOfA.get(i), HALF));
		    frequencyOfC.set(i, ComBioUtil.addValueToDouble((Double) frequencyOfC.get(i), HALF));
		}
		
		if (s.charAt(i) == 'K') {
		    frequencyOfG.set(i, ComBioUtil.addValueToDouble((Double) frequencyOfG.get(i), HALF));
		    frequencyOfT.set(i, ComBioUtil.addValueToDouble((Double) frequencyOfT.get(i), HALF));
		}
		
		if (s.charAt(i) == 'S') {
		    frequencyOfC.set(i, ComBioUtil.addValueToDouble((Double) frequencyOfC.get(i), HALF));
		    frequencyOfG.set(i, ComBioUtil.addValueToDouble((Double) frequencyOfG.get(i), HALF));
		}
		
		if (s.charAt(i) == 'W') {
		    frequencyOfA.set(i, ComBioUtil.addValueToDouble((Double) frequencyOfA.get(i), HALF));
		    frequencyOfT.set(i, ComBioUtil.addValueToDouble((Double) frequencyOfT.get(i), HALF));
		}
		
		if (s.charAt(i) == 'B') {
		    frequencyOfC.set(i, ComBioUtil.addValueToDouble((Double) frequencyOfC.get(i), THIRD));
		    frequencyOfG.set(i, ComBioUtil.addValueToDouble((Double) frequencyOfG.get(i), THIRD));
		    frequencyOfT.set(i, ComBioUtil.addValueToDouble((Double) frequencyOfT.get(i), THIRD));
		}
		if (s.charAt(i) == 'D') {
		    frequencyOfA.set(i, ComBioUtil.addValueToDouble((Double) frequencyOfA.get(i), THIRD));
		    frequencyOfG.set(i, ComBioUtil.addValueToDouble((Double) frequencyOfG.get(i), THIRD));
		    frequencyOfT.set(i, ComBioUtil.addValueToDouble((Double) frequencyOfT.get(i), THIRD));
		}
		
		if (s.charAt(i) == 'H') {
		    frequencyOfA.set(i, ComBioUtil.addValueToDouble((Double) frequencyOfA.get(i), THIRD));
		    frequencyOfC.set(i, ComBioUtil.addValueToDouble((Double) frequencyOfC.get(i), THIRD));
		    frequencyOfT.set(i, ComBioUtil.addValueToDouble((Double) frequencyOfT.get(i), THIRD));
		}
		
		if (s.charAt(i) == 'V') {
		    frequencyOfA.set(i, ComBioUtil.addValueToDouble((Double) frequencyOfA.get(i), THIRD));
		    frequencyOfC.set(i, ComBioUtil.addValueToDouble((Double) frequencyOfC.get(i), THIRD));
		    frequencyOfG.set(i, ComBioUtil.addValueToDouble((Double) frequencyOfG.get(i), THIRD));
		}
		
		if (s.charAt(i) == 'N') {
		    frequencyOfA.set(i, ComBioUtil.addValueToDouble((Double) frequencyOfA.get(i), QUARTER));
		    frequencyOfC.set(i, ComBioUtil.addValueToDouble((Double) frequencyOfC.get(i), QUARTER));
		    frequencyOfG.set(i, ComBioUtil.addValueToDouble((Double) frequencyOfG.get(i), QUARTER));
		    frequencyOfT.set(i, ComBioUtil.addValueToDouble((Double) frequencyOfT.get(i), QUARTER));
		}
	    }
	    
	    
	    logger.debug("\nList of frequencies: \n" + 
		    "A: " + frequencyOfA + "\n" + 
		    "C: " + frequencyOfC + "\n" + 
		    "G: " + frequencyOfG + "\n" + 
		    "T: " + frequencyOfT + "\n");
	    
	    sequenceSerial++;
	}
	
	
	Iterator i = frequencyOfA.iterator();
	int j = 0;
	while (i.hasNext() && j != frequencyOfA.size()) {
	    // Each count gets 0.5 added and is divided by N+2. With N=10 and counts 7,1,1,1, A becomes
	    // 7.5/12 = 0.625 and each other base becomes 1.5/12 = 0.125, summing to 1. No frequency is
	    // ever 0, so later logs stay finite.
	    double d = ((Double) frequencyOfA.get(j) + 0.5) / (numberOfMotifs + 2.0);
	    
	    psfmA.add(new Double(d));
	    j++;
	}
	psfm.add(psfmA);
	
	
	i = frequencyOfC.iterator();
	j = 0;
	while (i.hasNext() && j != frequencyOfC.size()) {
	    double d = ((Double) frequencyOfC.get(j) + 0.5) / (numberOfMotifs + 2.0);
	    
	    psfmC.add(new Double(d));
	    j++;
	}
	psfm.add(psfmC);
	
	
	
	i = frequencyOfG.iterator();
	j = 0;
	while (i.hasNext() && j != frequencyOfG.size()) {
	    double d = ((Double) frequencyOfG.get(j) + 0.5) / (numberOfMotifs + 2.0);
	    
	    psfmG.add(new Double(d));
	    j++;
	}
	psfm.add(psfmG);
	
	
	
	i = frequencyOfT.iterator();
	j = 0;
	while (i.hasNext() && j != frequencyOfT.size()) {
	    double d = ((Double) frequencyOfT.get(j) + 0.5) / (numberOfMotifs + 2.0);
	    
	    psfmT.add(new Double(d));
	    j++;
	}
	psfm.add(psfmT);
	
	
	
	/** perform logical tests
	 * 
	 */
	
	
	
	
	for (int count = 0; count < lengthPerSequence; count++) {
	    // The column total equals N only when every character in the column is a handled code. A
	    // mismatch is only logged, and processing continues.
	    double d = (Double) frequencyOfA.get(count)+(Double) frequencyOfC.get(count) + (Double) frequencyOfG.get(count) + (Double) frequencyOfT.get(count);
	    if (d != numberOfMotifs) {
		logger.error("\nPosition " + count + "# Total number of symbol is not " + numberOfMotifs + " :(\n The sum is : " + d);
	    }
	    else {
		logger.debug("\nPosition " + count + "# Total number of symbol is " + numberOfMotifs + " :)");
	    }
	}
	
	
	for (int count = 0; count < lengthPerSequence; count++) {
	    // Each smoothed column sums to exactly 1 only when its counts sum to N, since (N +
	    // 4*0.5)/(N+2) = 1. As above, a mismatch is only logged.
	    double d = (Double) psfmA.get(count)+(Double) psfmC.get(count) + (Double) psfmG.get(count) + (Double) psfmT.get(count);
	    if (d != 1.0) {
		logger.error("\nPosition " + count + "# Total number of symbol is not 1 :(\n The sum is : " + d);
	    }
	    else {
		logger.debug("\nPosition " + count + "# Total number of symbol is 1 :)");
	    }
	}
	
	
    }
    
    /**
     * Doubles the sequence list by appending the reverse complement of each original. For example,
     * 5 sequences become 10.
     */
    private void makeSymmetric() {
	// The size is captured before appending, so the loop visits only the original sequences. Each
	// copy is a new DNASequence built from the string, so reverseComplement does not touch the
	// original.
	int maxIteration = motifs.size();
	for (int i = 0; i < maxIteration; i++) {
	    DNASequence dnas = motifs.get(i);
	    DNASequence dnasr = new DNASequence(dnas.getDNASequence()); 
	    dnasr.reverseComplement();
	    motifs.add(dnasr);
	}
    }
    
    
    public List<List> getPsfm() {
	return psfm;
    }
    
    
    /** Rsequence = aPrioryEntropy - approximate_entropy
     * 
     * and 
     * 
     * approximate_entropy =  -(fA * log2(fA)+fC * log2(fC)+fG * log2(fG) + fT * log2(fT));
     * 
     * this method should be called after createPSFM
     */
    public List getRSequence() {
	
	// Rebuilt on every call from psfm row 0 to 3. createPSFM must already have run, and
	// aPrioryEntropy should be set first.
	rSequence = new ArrayList();
	for (int l = 0; l < lengthPerSequence; l++) {
	    List<Double> listA = psfm.get(0); // see createPSFM to understand
	    List<Double> listC = psfm.get(1);
	    List<Double> listG = psfm.get(2);
	    List<Double> listT = psfm.get(3);
	    double freqA = listA.get(l).doubleValue();
	    double freqC = listC.get(l).doubleValue();
	    double freqG = listG.get(l).doubleValue();
	    double freqT = listT.get(l).doubleValue();
	    
	    // The sum is negative, and subtracting its negation adds it, giving aPrioryEntropy minus
	    // the column entropy. For 0.625, 0.125, 0.125, 0.125 the sum is about -0.424 - 1.125 =
	    // -1.549, so aPrioryEntropy 2 gives about 0.451.
	    double sum = freqA * ComBioUtil.getLogXBase2(freqA) + freqC * ComBioUtil.getLogXBase2(freqC) + freqG * ComBioUtil.getLogXBase2(freqG) + freqT * ComBioUtil.getLogXBase2(freqT);
	    rSequence.add(new Double(aPrioryEntropy - -sum));
	}
	
	return rSequence;
    }
    
    
    
    /** should be called after setting the base frequencies from the background genome
     * calculates D(Si || Gi IS, g) = (fA * log2(fA/gA)+fC * log2(fC/gC)+fG * log2(fG/gG) + fT * log2(fT/gT));
     */
    
    public List getRelativeEntropy() {
	
	
	// Requires createPSFM and setBaseFrequenciesOfGenome to have run. The list is rebuilt on each
	// call.
	List<Double> listA = psfm.get(0); // see createPSFM to understand
	List<Double> listC = psfm.get(1);
	List<Double> listG = psfm.get(2);
	List<Double> listT = psfm.get(3);
	
	
	
	/** calculating Si * log2(Si/Gi)*/
	relativeEntropy = new ArrayList();
	for (int l = 0; l < lengthPerSequence; l++) {
	    
	    double dFA = listA.get(l).doubleValue();
	    double dFC = listC.get(l).doubleValue();
	    double dFG = listG.get(l).doubleValue();
	    double dFT = listT.get(l).doubleValue();
	    
	    // With a uniform background of 0.25 and the column 0.625, 0.125 x3, this gives
	    // 0.625*log2(2.5) + 3*0.125*log2(0.5), about 0.826 - 0.375 = 0.451. That matches
	    // getRSequence when aPrioryEntropy is 2.
	    double relEnt = dFA * ComBioUtil.getLogXBase2(dFA/frequencyOfAInGenome) + dFC * ComBioUtil.getLogXBase2(dFC/frequencyOfCInGenome) + dFG * ComBioUtil.getLogXBase2(dFG/frequencyOfGInGenome) + dFT * ComBioUtil.getLogXBase2(dFT/frequencyOfTInGenome);
	    relativeEntropy.add(new Double(relEnt));
	}
	
	return relativeEntropy;
	
    }
    
    
    
    public double getaPrioryEntropy() {
	return aPrioryEntropy;
    }
    
    
    /**
     * Read by getRSequence and generateRIMatrix at call time, so it must be set before either
     * runs.
     */
    public void setaPrioryEntropy(double aPrioryEntropy) {
	this.aPrioryEntropy = aPrioryEntropy;
    }
    
    
    /** Use this method to set the base frequencies in the back ground genome. the will be used 
     * to calculate the relative entropy score of the site in the site model.
     * 
     */
    
    public void setBaseFrequenciesOfGenome(double frequencyOfAInGenome, double frequencyOfCInGenome, double frequencyOfGInGenome, double frequencyOfTInGenome) {
	// The order of the arguments is A, C, G, T, matching the psfm row order used in every ratio.
	this.frequencyOfAInGenome = frequencyOfAInGenome;
	this.frequencyOfCInGenome = frequencyOfCInGenome;
	this.frequencyOfGInGenome = frequencyOfGInGenome;
	this.frequencyOfTInGenome = frequencyOfTInGenome;
	
    }
    
    
    /** RiMatrix
     * The table of Ri values constitutes a matrix, the columns of which are individual
     * matrix columns are indexed by l, and rows (indexed by u) tells us the score for each possible nilceotide at this motif position.
     * */
    
    
    public void generateRIMatrix() {
	// Fills each entry as aPrioryEntropy plus log2 of the smoothed frequency; for aPrioryEntropy 2
	// and f=0.625, 2 - 0.678 = about 1.322. The rows are appended, so a second call adds rows 4 to
	// 7, which scoring never reads.
	List listRA = new ArrayList();
	List listRC = new ArrayList();
	List listRG = new ArrayList();
	List listRT = new ArrayList();
	
	List<Double> psfmA = psfm.get(0); // see createPSFM to understand
	List<Double> psfmC = psfm.get(1);
	List<Double> psfmG = psfm.get(2);
	List<Double> psfmT = psfm.get(3);
	
	for (int l = 0; l < lengthPerSequence; l++) {
	    
	    /** Ri = aPrioryEntropy + log2(f) for each base at position l */ 
	    
	    listRA.add(new Double(aPrioryEntropy - -ComBioUtil.getLogXBase2(psfmA.get(l).doubleValue())));
	    listRC.add(new Double(aPrioryEntropy - -ComBioUtil.getLogXBase2(psfmC.get(l).doubleValue())));
	    listRG.add(new Double(aPrioryEntropy - -ComBioUtil.getLogXBase2(psfmG.get(l).doubleValue())));
	    listRT.add(new Double(aPrioryEntropy - -ComBioUtil.getLogXBase2(psfmT.get(l).doubleValue())));
	}
	rIMatrix.add(listRA);
	rIMatrix.add(listRC);
	rIMatrix.add(listRG);
	rIMatrix.add(listRT);
	
    }
    
    
    /**
     * Fills each entry as f*log2(f/g) for its base, so the four entries of a column sum to that
     * column's relative entropy. Like generateRIMatrix, it appends its rows and needs createPSFM
     * and the background frequencies first.
     */
    public void generateISeqMatrix() {
	
	
	List listISeqA = new ArrayList();
	List listISeqC = new ArrayList();
	List listISeqG = new ArrayList();
	List listISeqT = new ArrayList();
	
	List<Double> psfmA = psfm.get(0); // see createPSFM to understand
	List<Double> psfmC = psfm.get(1);
	List<Double> psfmG = psfm.get(2);
	List<Double> psfmT = psfm.get(3);
	
	for (int l = 0; l < lengthPerSequence; l++) {
	    listISeqA.add(new Double(psfmA.get(l).doubleValue() * ComBioUtil.getLogXBase2(psfmA.get(l).doubleValue()/frequencyOfAInGenome).doubleValue()));
	    listISeqC.add(new Double(psfmC.get(l).doubleValue() * ComBioUtil.getLogXBase2(psfmC.get(l).doubleValue()/frequencyOfCInGenome).doubleValue()));
	    listISeqG.add(new Double(psfmG.get(l).doubleValue() * ComBioUtil.getLogXBase2(psfmG.get(l).doubleValue()/frequencyOfGInGenome).doubleValue()));
	    listISeqT.add(new Double(psfmT.get(l).doubleValue() * ComBioUtil.getLogXBase2(psfmT.get(l).doubleValue()/frequencyOfTInGenome).doubleValue()));
	}
	iSeqMatrix.add(listISeqA);
	iSeqMatrix.add(listISeqC);
	iSeqMatrix.add(listISeqG);
	iSeqMatrix.add(listISeqT);
	
    }
    
    
    
    public void generateRiXRSeqMatrix() {
	// Recomputes the RSequence from the current psfm and combines it with rIMatrix, so
	// generateRIMatrix must run first. The result replaces RiXRSeq as a whole.
	RiXRSeq = ComBioUtil.multiply2DMatrixWith1DVector(rIMatrix, getRSequence());
    }
    
    
    public void generateISeqXREMatrix() {
	// Uses a freshly computed relative entropy with iSeqMatrix, so generateISeqMatrix and the
	// background frequencies must come first.
	ISeqXRE = ComBioUtil.multiply2DMatrixWith1DVector(iSeqMatrix, getRelativeEntropy());
    }
    
    
    public void scoreSites(int method) {
	
    }
    
    
    /**
     * Returns the cap on kept hits. An unset method gives the genome length, a number method gives
     * the configured size, and a percent method gives the floor of length times the value, so 1000
     * and 0.05 give 50. Any other method value leaves the cap at 0.0.
     */
    private double getEffectiveResultSize(FilterStrategy fs, int genomeLength) {
	
	double maxListSize = 0.0;
	
	if (fs.getListSizeMethod() == FilterStrategy.METHOD_NOT_SET) {
	    
	    
	    maxListSize = genomeLength;
	    
	}
	else {
	    if (fs.getListSizeMethod() == FilterStrategy.LIST_SIZE_IN_NUMBER) {
		
		maxListSize = fs.getMaxSizeOfScoreList();
		
	    }
	    else if (fs.getListSizeMethod() == FilterStrategy.LIST_SIZE_IN_PERCENT) {
		maxListSize = Math.floor(genomeLength * fs.getTopXPercentOfScoreList());
		
		System.out.println("g.getGeneLength(): " + genomeLength + " fs.getTopXPercentOfScoreList() : " + fs.getTopXPercentOfScoreList());
	    }
	}
	
	
	return maxListSize;
    }
    
    
    /**
     * Turns the filter into an absolute score cut-off using the statistics from
     * computeSiteScoresAndStat, which must run first. Otherwise an unset method returns
     * Double.MAX_VALUE, and almost nothing passes.
     */
    private double getEffectiveThreshold(FilterStrategy fs) {
	
	double threshold = 0.0;
	
	if (fs.getThresholdMethod() == FilterStrategy.METHOD_NOT_SET) {

	    threshold = siteScoreMin;
	}
	else {
	    if (fs.getThresholdMethod() == FilterStrategy.THRESHOLD_METHOD_NORMALIZED) {
		// This scales the cut-off into the training range. For min 2, max 10 and 0.75, the
		// threshold is 8*0.75 + 2 = 8.
		threshold = (siteScoreMax - siteScoreMin) * fs.getNormalizedThresholdScore() + siteScoreMin;
	    }
	    else if (fs.getThresholdMethod() == FilterStrategy.THRESHOLD_METHOD_SD_BAND) {
		// For mean 6, SD 1.633 and a band of 1, the threshold is about 7.633. A negative band puts
		// the threshold below the mean.
		threshold = siteScoreMean + siteScoreSD * fs.getThresholdSDBand();
	    }
	}
	
	
	return threshold;
    }
    
    
    /**
     * Scores every training sequence with the chosen matrix and records each as a MotifSite. It
     * updates min and max as it goes, then computes the mean and the population standard deviation
     * in a second pass.
     */
    public void computeSiteScoresAndStat(int method) {
	
	
	double scoreSum = 0.0;
	
	for (int i = 0; i < motifs.size(); i++) {
	    String s = motifs.get(i).getDNASequence();
	    
	    
	    double score = scoreSequenceChunk(s, method);
	    
	    scoreSum = scoreSum + score;
	    if (score > siteScoreMax) {
		siteScoreMax = score;
	    }
	    if (score < siteScoreMin) {
		siteScoreMin = score;
	    }
	    MotifSite ms = new MotifSite(new DNASequence(s), score);
	    motifSites.add(ms);
	    
	}
	if (motifs.size() > 0) {
	    siteScoreMean = scoreSum/motifs.size();
	}
	
	
	
	Iterator j = motifSites.iterator();
	double sscore = 0.0;
	double squareOfSumOfDeviation = 0.0;
	while(j.hasNext()) {
	    
	    sscore = ((MotifSite) j.next()).getScore();
	    
	    squareOfSumOfDeviation = squareOfSumOfDeviation + (sscore - siteScoreMean) * (sscore - siteScoreMean);
	    
	}
	if (motifs.size() > 0) {
	    // This divides by n, not n-1. Scores 4, 6 and 8 give mean 6 and SD sqrt(8/3), about 1.633.
	    siteScoreSD = Math.sqrt(squareOfSumOfDeviation/motifs.size());
	}

	
	
	
	
	System.out.println("Motif max: " + siteScoreMax);
	System.out.println("Motif min: " + siteScoreMin);
	System.out.println("Motif mean: " + siteScoreMean);
	System.out.println("Motif SD: " + siteScoreSD);
	
	
    }
    
    
    
    
    
    /**
     * Slides a window of lengthPerSequence along the genome, scores each window and keeps a list
     * sorted by descending score. The forward strand is scanned first, and the reverse strand is
     * scanned too unless isPalindrome is true. The final list replaces the result sites in
     * resultList.
     */
    public void scoreGenomeWithSites(Genome g, int method, FilterStrategy fs, boolean isPalindrome) {
	
	Genome.GenomeIterator gi = g.getGenomeIterator(lengthPerSequence);
	Genome.ReverseGenomeIterator rgi = g.getReverseGenomeIterator(lengthPerSequence);
	double maxListSize = 0.0;
	double threshold = 0.0;
	int position = 1;
	
	boolean flagToScanReverse = true;
	boolean isThisStrandReverse = false;
	
	LinkedList<ResultSite>  rsList = new LinkedList<ResultSite>();
	
	
	// With no filter every window is kept, up to the genome-length guard in the scan loops. The
	// cap and threshold are computed once, before scanning.
	if (fs != null) {
	    
	    
	    maxListSize = getEffectiveResultSize(fs, g.getGenomeLength());
	    threshold = getEffectiveThreshold(fs);
	    
	    
	    
	}
	
	
	// The outer loop runs at most twice. Without palindrome, pass one scans forward then reverse
	// and sets isThisStrandReverse, and pass two skips both and ends. With palindrome, it ends
	// after the forward scan.
	while (flagToScanReverse == true) {
	    
	    
	    if(isThisStrandReverse == false) {
		position = 0;
		// Positions are 1-based. The scan also stops once the list holds as many sites as the
		// genome is long.
		while (gi.hasNext() && rsList.size() < g.getGenomeLength()) {
		    
		    position++;
		    String currentGenomeSite = gi.next();
		    
		    ResultSite rs = new ResultSite(new DNASequence(currentGenomeSite), scoreSequenceChunk(currentGenomeSite, method).doubleValue(), ResultSite.FORWARD_STRAND, position);
		    
		    /** first check for the filter strategy*/
		    
		    if (fs != null) {
			if (rs.getScore() >= threshold) {
			    
			    // A full list takes a new site only if its score is strictly above the current
			    // last, which is the lowest, and that last site is dropped. Ties with the lowest
			    // are discarded.
			    if (rsList.size() == maxListSize) {
				if (rs.getScore() > rsList.getLast().getScore()) { /** remove the last
				 and added the new one*/
				    rsList.removeLast();    
				}
				else {
				    /** if the list size has been reached and the newly found score is lower than the lowest score in the
				     * list, then skip and continue to the next cycle without inserting the result site*/ 
				    continue;
				}
			    }
			    /** list size is OK. just add the site*/
			}
			else {
			    /** The score is lower than the threshold score. skip and continue to the loop*/
			    continue;
			}
			
		    }
		    
		    
		    
		    /** now we reached this point, it means either there is no filter strategy or site pass the filter strategy in need
		     * 	list size is not reached meaning, the site is good...*/
		    
		    
		    boolean isLargerThanAny = false;
		    // Insertion goes before the first site whose score is less than or equal to the new
		    // one, keeping descending order with newer ties ahead. For scores 9, 7, 5, a new 7
		    // lands at index 1.
		    if (rsList.size() == 0) {
			rsList.add(rs);
		    }
		    else {
			for (int i = 0; i < rsList.size(); i++) {
			    if (rs.getScore() >= rsList.get(i).getScore()) {
				
				rsList.add(i,rs);
				isLargerThanAny = true;
				break;
			    }
			}
			
			if (rsList.size() != 0 && isLargerThanAny == false) {
			    rsList.addLast(rs);
			}
		    }
		    
		}// EOF FORWARD SCAN
		
		
	    }// EOF consider if Forward scan was executed
	    
	    
	    
	    // For a palindromic model no reverse scan is done. The flag ends the outer loop at its
	    // next test.
	    if(isPalindrome) {
		System.out.println("isPalindrome: " + isPalindrome);
		System.out.println("setting flagToScanReverse to false");
		flagToScanReverse = false;
		continue;
	    }
	    else {
		if (isThisStrandReverse) {
		    flagToScanReverse = false;
		    continue;
		}
		else {
		    position = 0;
		    
		    System.out.println("*********** REVERSE GENOME SCAN ******************");
		    
		    while (rgi.hasNext()) {
			if (rsList.size() < g.getGenomeLength()) {
			    
			    position++;
			    String currentGenomeSite = rgi.next();
			    
			    // Reverse hits are reported in forward-strand coordinates. With genome length 100,
			    // the first reverse window (position 1) is stored at 100 and the tenth at 91.
			    ResultSite rs = new ResultSite(new DNASequence(currentGenomeSite), scoreSequenceChunk(currentGenomeSite, method).doubleValue(), ResultSite.REVERSE_STRAND, (g.getGenomeLength() - position + 1));// position on the forward strand
			    if (fs != null) {
				if (rs.getScore() >= threshold) {
				    
				    if (rsList.size() == maxListSize) {
					if (rs.getScore() > rsList.getLast().getScore()) { /** remove the last
					 and added the new one*/
					    rsList.removeLast();    
					}
					else {
					    /** if the list size has been reached and the newly found score is lower than the lowest score in the
					     * list, then skip and continue to the next cycle without inserting the result site*/ 
					    continue;
					}
				    }
				    /** list size is OK. just add the site*/
				}
				else {
				    /** The score is lower than the threshold score. skip and continue to the loop*/
				    continue;
				}
				
			    }
			    
			    
			    
			    /** now we reached this point, it means either there is no filter strategy or site pass the filter strategy in need
			     * 	list size is not reached meaning, the site is good...*/
			    
			    
			    boolean isLargerThanAny = false;
			    if (rsList.size() == 0) {
				rsList.add(rs);
			    }
			    else {
				for (int i = 0; i < rsList.size(); i++) {
				    if (rs.getScore() >= rsList.get(i).getScore()) {
					
					rsList.add(i,rs);
					isLargerThanAny = true;
					break;
				    }
				}
				
				if (rsList.size() != 0 && isLargerThanAny == false) {
				    rsList.addLast(rs);
				}
			    }
			    
			}
			else {
			    System.out.println("breaking... " + rsList.size() + " >= " + g.getGenomeLength());
			    break;
			}

		    }
		    /** reseting the orig site as the facility for scanning in reverse has run its course*/
		    isThisStrandReverse = true;
		}
		
	    }
	}
	
	// Only here does resultList change. Until then getResultList returns an empty ResultList.
	resultList.setResultSites(rsList);
    }

    
    /**
     * Sums one matrix entry per position, indexing the row by the base and the column by the
     * position. The chunk must be at least lengthPerSequence long or charAt throws.
     */
    private Double scoreSequenceChunk(String chunk, int method) {
	
	
	List<Double> scoreListOfA = new ArrayList<Double>(); // initialized to avoid any run-time null pointer error
	List<Double> scoreListOfC = new ArrayList<Double>();
	List<Double> scoreListOfG = new ArrayList<Double>();
	List<Double> scoreListOfT = new ArrayList<Double>();
	
	
	if (method == SCORE_METHOD_RI) {
	    scoreListOfA = rIMatrix.get(0);
	    scoreListOfC = rIMatrix.get(1);
	    scoreListOfG = rIMatrix.get(2);
	    scoreListOfT = rIMatrix.get(3);
	    
	}
	else if (method == SCORE_METHOD_RI_RSEQ) {
	    scoreListOfA = RiXRSeq.get(0);
	    scoreListOfC = RiXRSeq.get(1);
	    scoreListOfG = RiXRSeq.get(2);
	    scoreListOfT = RiXRSeq.get(3);
	}
	
	else if (method == SCORE_METHOD_ISEQ) {
	    scoreListOfA = iSeqMatrix.get(0);
	    scoreListOfC = iSeqMatrix.get(1);
	    scoreListOfG = iSeqMatrix.get(2);
	    scoreListOfT = iSeqMatrix.get(3);
	}
	else if (method == SCORE_METHOD_ISEQ_RE) {
	    scoreListOfA = ISeqXRE.get(0);
	    scoreListOfC = ISeqXRE.get(1);
	    scoreListOfG = ISeqXRE.get(2);
	    scoreListOfT = ISeqXRE.get(3);
	}
	
	
	double score = 0.0;
	// Characters other than upper-case A, C, G or T add 0. With Ri rows, "ACN" scores Ri_A[0] +
	// Ri_C[1]. An unknown method leaves the lists empty, so the first A, C, G or T throws an
	// IndexOutOfBoundsException.
	for (int l = 0; l < lengthPerSequence; l++) {
	    char c = chunk.charAt(l);
	    if ('A' == c) {
		score += scoreListOfA.get(l).doubleValue();
		continue;
	    }
	    else if ('C' == c) {
		score += scoreListOfC.get(l).doubleValue();
		continue;
	    }
	    else if ('G' == c) {
		score += scoreListOfG.get(l).doubleValue();
		continue;
	    }
	    else if ('T' == c) {
		score += scoreListOfT.get(l).doubleValue();
		continue;
	    }
	    
	}
	return new Double(score);
    }
    
    
    public ResultList getResultList() {
	return resultList;
    }
}
