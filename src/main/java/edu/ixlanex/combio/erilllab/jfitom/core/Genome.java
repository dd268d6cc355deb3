package edu.ixlanex.combio.erilllab.jfitom.core;

import edu.ixlanex.combio.erilllab.jfitom.util.ComBioUtil;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.TreeSet;

import org.apache.log4j.Logger;
import org.biojava.bio.Annotation;
import org.biojava.bio.BioException;
import org.biojava.bio.seq.Feature;
import org.biojava.bio.seq.Sequence;
import org.biojava.bio.seq.SequenceIterator;
import org.biojava.bio.seq.impl.SimpleStrandedFeature;
import org.biojava.bio.seq.io.SeqIOTools;

/**
 * Holds one genome read from a GenBank file: its upper-case sequence, the reverse complement and a
 * gene map keyed by the gene's lowest coordinate on the forward strand or its highest on the
 * reverse strand. Both keys are the gene's start position.
 */
public class Genome {
	private static Logger logger = Logger.getLogger(Genome.class);

	Map<Integer, Gene> geneList = new HashMap<>();
	
	private String speciesName;

	private String strSequence = "";
	private String revCmpSequence = "";
	private int genomeLength = 0;
	private int totalNumberOfGenes = 0;
	
	private double freqAInDouble = 0.0;
	private double freqCInDouble = 0.0;
	private double freqGInDouble = 0.0;
	private double freqTInDouble = 0.0;
	
	
	// constructor
	private Genome(String speciesName, Map<Integer, Gene> geneList) {
		this.speciesName = speciesName;
		this.geneList = geneList;
	}

	/**
	 * Loads the genome from a GenBank file. A bad extension is only logged, so the object can come
	 * back empty with a zero length; a missing file or an I/O error ends the process with exit
	 * code 1, as a bad sites file does in Motif. When the file holds several records, each record
	 * overwrites the sequence, length and species name, and only the last record's survive. Genes
	 * from all the records stay in one map.
	 */
	public Genome(String genBankFilePath) {
		// accepted extensions: ".gbk", ".genbank", ".gb" (lower or upper case)
		if ((genBankFilePath.endsWith(".gbk")) || (genBankFilePath.endsWith(".genbank"))
				|| (genBankFilePath.endsWith(".gb")) || (genBankFilePath.endsWith(".GB"))
				|| (genBankFilePath.endsWith(".GBK")) || (genBankFilePath.endsWith(".GENBANK")))
		{
			try (BufferedReader br = new BufferedReader(new FileReader(genBankFilePath))) {
				SequenceIterator sequences = SeqIOTools.readGenbank(br);

				while (sequences.hasNext()) { //while there is a sequence in the file.
					try {
						Sequence seq = sequences.nextSequence();

						genomeLength = seq.length();
						strSequence = seq.seqString().toUpperCase();
						
						DNASequence ds = new DNASequence(strSequence);
						ds.reverseComplement();
						revCmpSequence = ds.getDNASequence();
						
						for (Iterator<Feature> i = seq.features(); i.hasNext(); ) {
							Feature ft = i.next();
							Annotation ftAnnotation = ft.getAnnotation();
							
							Gene g = new Gene(); // empty gene

							// if gene is already in the list
							if (geneList.containsKey(new Integer(ft.getLocation().getMin()))) {
								g = geneList.get(ft.getLocation().getMin());
							}
							else if (geneList.containsKey(new Integer(ft.getLocation().getMax()))) {
								g = geneList.get(ft.getLocation().getMax());
							}
							
							/* Check if feature  is a CDS, rRNA or tRNA */
							if ((ft.getType().equals("CDS")) || (ft.getType().equals("rRNA")) || (ft.getType().equals("tRNA"))) {
								try {
									// determine DNA sequence orientation (on plus strand or minus strand)
									g.setOnForwardStrand("+".equals(Character.toString(((SimpleStrandedFeature) ft).getStrand().getToken())));
								}
								catch (Exception e) {
									logger.error("\n Something wrong happened when determining the direction...");
								}

								// Start and stop follow the direction of transcription, so on the
								// minus strand start > stop. For example, a feature spanning
								// 100..250 on the minus strand gets start 250 and stop 100.
								if (g.isOnForwardStrand()) {
									g.setStart(ft.getLocation().getMin());
									g.setStop(ft.getLocation().getMax());
									g.setGeneSequence(new DNASequence(getGenomeChunk(g.getStart(), g.getStop())));
								} else {
									g.setStart(ft.getLocation().getMax());
									g.setStop(ft.getLocation().getMin());
									g.setGeneSequence(new DNASequence(getGenomeChunk(g.getStart(), g.getStop())));
								}

								/* Gene name */
								if (ftAnnotation.containsProperty("gene") && (ftAnnotation.getProperty("gene") != null))
								{
									g.setGeneName(ftAnnotation.getProperty("gene").toString());
								}
								
								/* Locus tag */
								if (ftAnnotation.containsProperty("locus_tag") && (ftAnnotation.getProperty("locus_tag") != null
										&& !"".equals(ftAnnotation.getProperty("locus_tag").toString())))
								{
									g.setLocusTag(ftAnnotation.getProperty("locus_tag").toString());
								}
	
								/* Note */
								if (ftAnnotation.containsProperty("note")  && (ftAnnotation.getProperty("note") != null
										&& !"".equals(ftAnnotation.getProperty("note").toString())))
								{
									logger.debug("\nSetting the note...\n");
									g.setNote(ftAnnotation.getProperty("note").toString());
								}
	
								/* Product coded by this gene */
								if (ftAnnotation.containsProperty("product") && (ftAnnotation.getProperty("product") != null
										&& !"".equals(ftAnnotation.getProperty("product").toString())))
								{
									g.setProduct(ftAnnotation.getProperty("product").toString());
								}
	
								/* Protein id */
								if (ftAnnotation.containsProperty("protein_id") && (ftAnnotation.getProperty("protein_id") != null
										&& !"".equals(ftAnnotation.getProperty("protein_id").toString())))
								{
									g.setProteinId(ftAnnotation.getProperty("protein_id").toString());
								}
								
								/* Global identifier (first db_xref starting with "GI:") */
								if (ftAnnotation.containsProperty("db_xref")) {
									if (ftAnnotation.getProperty("db_xref") instanceof String) {
										if (ftAnnotation.getProperty("db_xref").toString().startsWith("GI:"))
											g.setGlobalIdentifier(ftAnnotation.getProperty("db_xref").toString());
									}
									else if (ftAnnotation.getProperty("db_xref") instanceof ArrayList) {
										@SuppressWarnings("unchecked")
										ArrayList<String> dbXrefPropList = (ArrayList<String>) ftAnnotation.getProperty("db_xref");
	
										Iterator<String> iter = dbXrefPropList.iterator(); 
										while (iter.hasNext()) {
											String s = iter.next();
											if (s.startsWith("GI:")) {
												g.setGlobalIdentifier(s);
												break;
											}
										}
									}
								}
								
								/* Translation */
								if (ftAnnotation.containsProperty("translation") && (ftAnnotation.getProperty("translation") != null
										&& !"".equals(ftAnnotation.getProperty("translation").toString())))
								{
									g.setTranslation(ftAnnotation.getProperty("translation").toString());
								}
	
								// The key has to match the gene's start position, because
								// getAnnotationForSite looks genes up by exact position.
								if (g.isOnForwardStrand()) // a forward gene
									geneList.put(new Integer(ft.getLocation().getMin()), g);
								else // a negative gene
									geneList.put(new Integer(ft.getLocation().getMax()), g);
							}
							
							/* Gene - Featuretype parser */
							if (ft.getType().equals("gene")) {
								try {
									g.setOnForwardStrand("+".equals(Character.toString(((SimpleStrandedFeature) ft).getStrand().getToken())));
								}
								catch (Exception e) {
									logger.error("\n Something wrong happened when determining the direction...");
								}
								if (g.isOnForwardStrand()) {
									g.setStart(ft.getLocation().getMin());
									g.setStop(ft.getLocation().getMax());
								} else {
									g.setStart(ft.getLocation().getMax());
									g.setStop(ft.getLocation().getMin());
								}
	
								// Gene name
								if (ftAnnotation.containsProperty("gene")) {
									// This check uses reference comparison with "", so only a null
									// name or the shared literal counts as unset. A value the CDS
									// branch has already set is kept.
									if ((g.getGeneName() == null) || g.getGeneName() == "")
										g.setGeneName(ftAnnotation.getProperty("gene").toString());
								}
	
								// Locus tag
								if (ftAnnotation.containsProperty("locus_tag")) {
									if ((g.getLocusTag() == null) || g.getLocusTag() == "")
										g.setLocusTag(ftAnnotation.getProperty("locus_tag").toString());
								}
	
								// Note
								if (ftAnnotation.containsProperty("note")) {
									if ((g.getNote() == null) || "".equals(g.getNote())) {
										g.setNote(ftAnnotation.getProperty("note").toString());
									}
								}
	
								// Product coded by this gene
								if (ftAnnotation.containsProperty("product") ) {
									if ((g.getProduct() == null) || g.getProduct() == "") {
										g.setProduct(ftAnnotation.getProperty("product").toString());
									}
								}
	
								if (g.isOnForwardStrand()) { // a forward gene
									geneList.put(new Integer(ft.getLocation().getMin()), g);
								} else { // a negative gene
									geneList.put(new Integer(ft.getLocation().getMax()), g);
								}
							}
						}

						speciesName = seq.getName();
						totalNumberOfGenes = geneList.size();
					} catch (BioException ex) {
						logger.error("\nThe sequence file is not in GenBank format.");
					} catch (NoSuchElementException ex) {
						logger.error("\nNo more genome sequence.");
					}
				}
			} catch (FileNotFoundException ex) {
				logger.debug("\nNo file found: " + genBankFilePath);
				System.out.println("Error! Check log.");
				System.exit(1);
			} catch (IOException e) {
				logger.debug("\nFile I/O error: " + genBankFilePath);
				System.out.println("Error! Check log.");
				System.exit(1);
			}
		} else
			logger.debug("\nInvalid file name extension...");
	}

	public String getSpeciesName() {
		return speciesName;
	}

	public void setSpeciesName(String speciesName) {
		this.speciesName = speciesName;
	}

	public Map<Integer, Gene> getGeneList() {
		return geneList;
	}

	public void setGeneList(Map<Integer, Gene> geneList) {
		this.geneList = geneList;
	}

	/**
	 * Writes to a fixed relative path using Windows separators. The directory has to exist
	 * already, or an IOException is printed and the file is not written.
	 */
	public void exportCSV() {
		try (FileWriter writer = new FileWriter(".\\output\\output.csv")) {
			writer.append("Serial no.");
			writer.append(',');

			writer.append("Gene name");
			writer.append(',');

			writer.append("Start");
			writer.append(',');

			writer.append("Stop");
			writer.append(',');

			writer.append("Forward strand");
			writer.append(',');

			writer.append("Locus tag");
			writer.append(',');

			writer.append("Protein id");
			writer.append(',');

			writer.append("Product");
			writer.append(',');

			writer.append("Note");
			writer.append('\n');

			// iterate genes ordered by position
			TreeSet sortedSet = new TreeSet(geneList.keySet());
			Iterator it = sortedSet.iterator();

			int i = 0;
			while (it.hasNext()) {
				i++;
				Integer iKey = (Integer) it.next();
				Gene value = geneList.get(iKey);

				writer.append(new Integer(i).toString());
				writer.append(',');

				writer.append(value.getGeneName() != null ? ResultList.toCSVField(value.getGeneName()) : "---");
				writer.append(',');

				writer.append(new Integer(value.getStart()).toString());
				writer.append(',');

				writer.append(new Integer(value.getStop()).toString());
				writer.append(',');

				writer.append(value.isOnForwardStrand() ? "Yes" : "No");
				writer.append(',');

				writer.append(value.getLocusTag() != null ? ResultList.toCSVField(value.getLocusTag()) : "---");
				writer.append(',');

				writer.append(value.getProteinId() != null ? ResultList.toCSVField(value.getProteinId()) : "---");
				writer.append(',');

				writer.append(value.getProduct() != null ? ResultList.toCSVField(value.getProduct()) : "---");
				writer.append(',');

				writer.append(value.getNote() != null ? ResultList.toCSVField(value.getNote()) : "---");
				writer.append('\n');
			}
			writer.flush();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	
	/**
	 * Shannon entropy, in bits, of the base composition; the maximum is 2.0 when A=C=G=T=0.25.
	 * Non-ACGT characters count toward the length but toward no base, so the frequencies sum to
	 * less than 1. Calling this also fills the four freq fields, and their getters return 0.0
	 * until it runs. A zero genomeLength gives NaN frequencies.
	 */
	public double getAprioriEntropy() {
		int intCountA = 0;
		int intCountC = 0;
		int intCountG = 0;
		int intCountT = 0;

		System.out.println("genome length: " + strSequence.length());
		
		// get individual base composition
		for (int i=0; i < strSequence.length(); i++) {
			char c = strSequence.charAt(i);
			if (c == 'A') {
				intCountA ++;
			} else if (c == 'C') {				
				intCountC ++;
			} else if (c == 'G') {
				intCountG ++;
			} else if (c == 'T') {
				intCountT ++;
			}
		}
		
		System.out.println("base wise count" + " A: " + intCountA + " C: " + intCountC + " G: " 
							+ intCountG + " T: " + intCountT);

		// The counts are divided by the record length rather than by strSequence.length(). These
		// two match only when the sequence was loaded by the constructor.
		double genomeLengthInDouble = new Integer(genomeLength).doubleValue();
		freqAInDouble = new Integer(intCountA).doubleValue() / genomeLengthInDouble;
		freqCInDouble = new Integer(intCountC).doubleValue() / genomeLengthInDouble;
		freqGInDouble = new Integer(intCountG).doubleValue() / genomeLengthInDouble;
		freqTInDouble = new Integer(intCountT).doubleValue() / genomeLengthInDouble;

		double freqAInDoubleMulByLog2 = freqAInDouble * ComBioUtil.getLogXBase2(freqAInDouble);
		double freqCInDoubleMulByLog2 = freqCInDouble * ComBioUtil.getLogXBase2(freqCInDouble);
		double freqGInDoubleMulByLog2 = freqGInDouble * ComBioUtil.getLogXBase2(freqGInDouble);
		double freqTInDoubleMulByLog2 = freqTInDouble * ComBioUtil.getLogXBase2(freqTInDouble);

		System.out.println("\n\nApriory entropy: " + (-(freqAInDoubleMulByLog2 + freqCInDoubleMulByLog2 
							+ freqGInDoubleMulByLog2 + freqTInDoubleMulByLog2)));
		// return aPrioriEntropy								
		return -(freqAInDoubleMulByLog2 + freqCInDoubleMulByLog2 + freqGInDoubleMulByLog2 + freqTInDoubleMulByLog2);
	}
	
	public double getFreqAInDouble() {
		return freqAInDouble;
	}

	public double getFreqCInDouble() {
		return freqCInDouble;
	}

	public double getFreqGInDouble() {
		return freqGInDouble;
	}

	public double getFreqTInDouble() {
		return freqTInDouble;
	}

	public GenomeIterator getGenomeIterator(int chunkSize) {
		return new GenomeIterator(chunkSize);
	}

	public ReverseGenomeIterator getReverseGenomeIterator(int chunkSize) {
		return new ReverseGenomeIterator(chunkSize);
	}

	/**
	 * Slides a window of chunkSize bases over the forward sequence. The first call to next()
	 * returns the window at index 0.
	 */
	public class GenomeIterator {
		private int chunkSize = 0;
		private int iter = -1;

		private GenomeIterator(int chunkSize) {
			this.chunkSize = chunkSize;
		}

		/**
		 * The last next() call reads up to index iter+1+chunkSize, which is at most genomeLength,
		 * so the substring stays within bounds.
		 */
		public boolean hasNext() {
			if (iter <= genomeLength - 1 - chunkSize)
				return true;
			return false;
		}

		public String next() {
			iter++;
			return strSequence.substring(iter, iter + chunkSize);
		}		
	}
	
	/**
	 * Same windowing as GenomeIterator, but over the reverse complement. Window i here does not
	 * line up with window i of the forward strand.
	 */
	public class ReverseGenomeIterator {
		private int chunkSize = 0;
		private int iter = -1;

		private ReverseGenomeIterator(int chunkSize) {
			this.chunkSize = chunkSize;
		}

		public boolean hasNext() {
			if (iter <= genomeLength - 1 - chunkSize)
				return true;
			return false;
		}

		public String next() {
			iter++;
			return revCmpSequence.substring(iter, iter + chunkSize);
		}		
	}
	
	public int getGenomeLength() {
		return genomeLength;
	}
	
	/**
	 * Classifies a site relative to the nearest forward gene at or after it (downstream) and the
	 * nearest reverse gene at or before it (upstream). The operon is extended in each direction
	 * while consecutive genes of the same orientation sit within getMaxInterGenicDistance.
	 * Categories: 0 far, 1 inside the gene, 2 promoter or near the start, 3 none found on that
	 * side, 4 none on either side. The result is written into the ResultSite passed in, which is
	 * also returned.
	 */
	public ResultSite getAnnotationForSite(ResultSite resultSite, AnnotationStrategy annotStrategy) {
		SiteAnnotationInfo upStreamInfo = new SiteAnnotationInfo();
		SiteAnnotationInfo downStreamInfo = new SiteAnnotationInfo();

		LinkedList<Gene> downGenes = new LinkedList<Gene>();
		LinkedList<Gene> upGenes = new LinkedList<Gene>();
		
		
		Gene currentGene = null;
		
		// down stream genes
		// down streams genes will be structured sequentially from start (first) to stop (last)
		
		int sitePosition = resultSite.getPosition();
		boolean isNextGeneBeyondMaxIntergenicDistance = false;

		
		boolean atLeastOneDownStreamGene = false;
		boolean atLeastOneUpStreamGene = false;
		
		int downGenesCount = 0;
		int upGenesCount = 0;
		
		int currentGenePosition = 0;
		int nextGenePosition = 0;
		Gene nextGene = null;
		
		int initialUpGenesLength = 0;

		// Search <"maxHysteresisLimit"> BPs in dowsntream direction
		for(int basePairs = 0; basePairs <= annotStrategy.getMaxHysteresisLimit(); basePairs++)
		{
			currentGene = geneList.get(sitePosition+basePairs);
			if(currentGene != null)
			{
				if(currentGene.isOnForwardStrand())
				{
					atLeastOneDownStreamGene = true;
					downGenes.add(currentGene);
					currentGenePosition = currentGene.getStart();
					break;
				}
				else
				{
					upGenes.add(currentGene);
					upGenesCount++;
				}
			}
		}
		
		// check if a at least one downstream gene found in search
		if(atLeastOneDownStreamGene)
		{
			// CATEGORY 1 (located at first base position of gene)
			if(resultSite.getPosition() == currentGene.getStart())
			{
					downStreamInfo.setCategory(SiteAnnotationInfo.CATEGORY_INTRAGENIC);
					downStreamInfo.setRelativePosition((currentGene.getStart() - resultSite.getPosition()));
			}
			
			// CATEGORY 2 (located in the Promoter Region as defined in Annotation strategy)
			if((resultSite.getPosition() >= currentGene.getStart() - annotStrategy.getMaxOperatorDistanceOut()))
			{
				downStreamInfo.setCategory(SiteAnnotationInfo.CATEGORY_OPERATOR);
				downStreamInfo.setRelativePosition((currentGene.getStart() - resultSite.getPosition()));
			}
			else // CATEGORY 0 (upstream and not located in Promoter Region) 
			{
				// set site in CATEGORY 0 (far from gene, not in promoter but has intergenic intervals)
				downStreamInfo.setCategory(SiteAnnotationInfo.CATEGORY_INTERGENIC);
				downStreamInfo.setRelativePosition((currentGene.getStart() - resultSite.getPosition()));
			}
			
			int basePairs = 0;	// to maintain count of base pairs between 2 consecutive genes
			
			int currentGeneStop = currentGene.getStop();
			// The scan moves forward from one base past the gene's stop. Each empty position
			// counts toward the intergenic distance, and the count resets whenever a gene is
			// found.
			nextGenePosition = currentGeneStop + 1; // set nextGeneSearchPosition to no base after this current gene
			boolean wrongGeneOrientationFound = false;
			
			// Keep going downstream till base pairs between 2 consecutive genes reach set threshold (intergenic) or
			// next gene in search is of wrong orientation
			while((nextGenePosition < genomeLength))
			{
				basePairs = 0;	// reset for each while loop
				// search for max specified base pairs
				while(basePairs < annotStrategy.getMaxInterGenicDistance() && nextGenePosition < genomeLength)
				{
					nextGene = geneList.get(nextGenePosition);
					
					if(nextGene == null)
					{
						nextGenePosition++; basePairs++;
					}
					else
					{
						if(!nextGene.isOnForwardStrand())
							wrongGeneOrientationFound = true;
						else
						{
							// nextGene found is of right orientation
							// add next gene to downGenes
							downGenes.add(nextGene);		
							
							nextGenePosition = nextGene.getStop() + 1;
						}
						// break searching for intergenic base pairs distance after first encounter of gene, irrespective of its orientation
						break;
					}
				}
				
				// either max base pairs between 2 gene has been reached
				// or 
				// a gene of wrong orientation located
				if(basePairs >= annotStrategy.getMaxInterGenicDistance() || wrongGeneOrientationFound)
					break;
			}
		}
		else	// No Downstream Genes found
		{
			// update downstream info
			downStreamInfo.setCategory(SiteAnnotationInfo.CATEGORY_NONE);
			downStreamInfo.setRelativePosition(0);
			downStreamInfo.setGenes(null);
		}
		// END FINDING DOWNSTREAM GENES
		
		// UPSTREAM ANNOTATION
		initialUpGenesLength = upGenes.size();
		
		currentGene = null;
		boolean firstWrongDownGene = true;
		
		// To check whether any annotation is yet to be done
		boolean isAnnotationYetToBeDone = true;
		
		
		// Scans downward from the site. A reverse gene becomes the upstream anchor, while forward
		// genes met first are treated as downstream genes of the wrong orientation.
		for(int basePairs = 0; basePairs <= annotStrategy.getMaxHysteresisLimit(); basePairs++)
		{
			currentGene = geneList.get(sitePosition-basePairs);
			if(currentGene != null)
			{
				if(resultSite.getPosition() == 2821850)
				System.out.println("first Gene search: "+ currentGene.getGeneName() + " - "+ currentGene.getStart());
				// check if current gene is of right orientation
				if(!currentGene.isOnForwardStrand())
				{
					atLeastOneUpStreamGene = true;
					currentGenePosition = currentGene.getStart();
					
					if(initialUpGenesLength > 0 )
					{
						if(resultSite.getPosition() <= upGenes.get(0).getStart() && resultSite.getPosition() >= upGenes.get(0).getStop())
						{
							// if site present in gene
							// do annotation
							if(sitePosition >= (upGenes.get(0).getStart() - annotStrategy.getMaxOperatorDistanceIn()))
								upStreamInfo.setCategory(SiteAnnotationInfo.CATEGORY_OPERATOR);		// Site has within maxOperatorIn 
							else
								upStreamInfo.setCategory(SiteAnnotationInfo.CATEGORY_INTRAGENIC); // site lies deeper inside the gene
							
							upStreamInfo.setRelativePosition(Math.abs(resultSite.getPosition() - upGenes.get(0).getStart()));
							
							// annotation finished here
							isAnnotationYetToBeDone = false;
							
							// append current gene; next search position is current gene's stop - 1
							upGenes.add(currentGene);
							nextGenePosition = currentGene.getStop() - 1;
							
							// advance to next gene
							break;
						}
						else // add gene to upGene array before the genes found initially
						{
							// Genes found in the downward scan are inserted ahead of the ones the
							// forward scan picked up, so the list runs from farthest to nearest of
							// those initial genes.
							upGenes.add(upGenes.size() - initialUpGenesLength, currentGene);
							nextGenePosition = currentGene.getStop() - 1;
							
							break;
						}	
					}
					else
					{
						// initalUpGenesLength = 0
						upGenes.add(currentGene);
						nextGenePosition = currentGene.getStop() - 1;
						
						break;
					}	
				}
				// SITE HAS FALLEN IN DOWNSTREAM GENE WITH WRONG ORIENTATION
				if(firstWrongDownGene)
				{
					// Site fell in the gene
					if(sitePosition >= currentGene.getStart() && sitePosition <= currentGene.getStop())
					{
						// CATEGORY 1 or 2	
						if(sitePosition <= (currentGene.getStart() + annotStrategy.getMaxOperatorDistanceIn()))
							downStreamInfo.setCategory(SiteAnnotationInfo.CATEGORY_OPERATOR);
						else
							downStreamInfo.setCategory(SiteAnnotationInfo.CATEGORY_INTRAGENIC);

						downStreamInfo.setRelativePosition(Math.abs(resultSite.getPosition() - currentGene.getStart() ));
						
						// add nearest downstream gene of wrong orientation to list
						downGenes.add(0,currentGene);
						downGenesCount++;	// increment count of all downGenes added till now
					}
					else // add first down gene of wrong orientation to list
					{
						downGenes.add(currentGene);
						downGenesCount++;	// increment count of all downGenes added till now
					}
					firstWrongDownGene = false;
				}
				else
				{
					downGenes.add(currentGene);
					downGenesCount++;	// increment count of all downGenes added till now
				}
			}
		}
		
		// annotate the nearest upstream gene and collect further upstream genes
		if(atLeastOneUpStreamGene)
		{
			if(isAnnotationYetToBeDone)
			{
			
			// CATEGORY 0, 1, or 2
			// checl if site lies inside the gene
			if(resultSite.getPosition() >= currentGene.getStart() && resultSite.getPosition() <= currentGene.getStop())
			{
				// site is present in gene
				// >gene start and < gene stop
				upStreamInfo.setCategory(SiteAnnotationInfo.CATEGORY_INTRAGENIC);		// site lies inside the gene
				upStreamInfo.setRelativePosition(Math.abs(resultSite.getPosition() - currentGene.getStart()));
			}
			
			// Runs after the inside-gene check and overrides it, so a site within
			// maxOperatorDistanceOut of the start ends up as category 2, and otherwise as 0.
			if(resultSite.getPosition() <= (currentGene.getStart() + annotStrategy.getMaxOperatorDistanceOut())) 
			{
				// site is upstream and within promoter region
				upStreamInfo.setCategory(SiteAnnotationInfo.CATEGORY_OPERATOR);
				
				upStreamInfo.setRelativePosition(Math.abs(resultSite.getPosition() - currentGene.getStart()));
			}
			else
			{
				// CATEGORY 0 (site is far from gene start, has intergenic)
				upStreamInfo.setCategory(SiteAnnotationInfo.CATEGORY_INTERGENIC);
				upStreamInfo.setRelativePosition(Math.abs(resultSite.getPosition() - currentGene.getStart()));
			}
			}
			
			int basePairs = 0; // reset for next set of intergenic distance query
			// The reverse gene's stop is its lowest coordinate, so stop - 1 is the first base past
			// it going toward the genome origin.
			nextGenePosition = currentGene.getStop() - 1; // continue search just past the current gene
			boolean wrongGeneOrientationFound = false;
			
			while(nextGenePosition > 0)
			{
				basePairs = 0;	// put before starting base pair while loop
				// search for max number of base pairs between two genes [ Intergenic ]
				while(basePairs < annotStrategy.getMaxInterGenicDistance() && nextGenePosition > 0)
				{
					nextGene = geneList.get(nextGenePosition);
					if(nextGene == null) // if there is no gene at search position
					{
						nextGenePosition--; 
						basePairs++;
					}
					else
					{
						// next gene position found
						// check if gene is of wrong orientation
						if(nextGene.isOnForwardStrand())	// wrong orientation for upstream
						{
							wrongGeneOrientationFound = true;
						}
						else	// gene of right orientation
						{
							// gene of correct distance found
							if(initialUpGenesLength > 0)
							{
								upGenes.add(upGenes.size() - initialUpGenesLength, nextGene);
								nextGenePosition = nextGene.getStop() - 1;
							}
							else
							{
								
								upGenes.add(nextGene);
								nextGenePosition = nextGene.getStop() - 1;
								
							}
						}
						break;
					}
				}
				
				if(basePairs >= annotStrategy.getMaxInterGenicDistance() || wrongGeneOrientationFound)
					break;	// break outer while because base pair distance has reach max or a gene of wrong orientation
			}
			
			// check if no upstream gene was added
			if(initialUpGenesLength == upGenes.size())
			{
				// update upstreamInfo
				upStreamInfo.setCategory(SiteAnnotationInfo.CATEGORY_NONE);
				upStreamInfo.setRelativePosition(0);
			}
		}
		else	// No Upstream Genes found
		{
			// update upstream info
			upStreamInfo.setCategory(SiteAnnotationInfo.CATEGORY_NONE);
			upStreamInfo.setRelativePosition(0);
			upStreamInfo.setGenes(null);
		}
		// END FINDING UPSTREAM GENES
		
		// Annotation done for both upstream and downstream
		// check if site category found in both upstream and downstream remains 3
		// if Yes set both categories to 4
		
		downStreamInfo.setGenes(downGenes);
		upStreamInfo.setGenes(upGenes);
		
		// Category 4 marks a site with no gene of the right orientation on either side.
		if(downStreamInfo.getCategory() == SiteAnnotationInfo.CATEGORY_NONE && upStreamInfo.getCategory() == SiteAnnotationInfo.CATEGORY_NONE)
		{
			// no gene found on either side, mark it with category 4
			downStreamInfo.setCategory(SiteAnnotationInfo.CATEGORY_ISOLATED);
			upStreamInfo.setCategory(SiteAnnotationInfo.CATEGORY_ISOLATED);
		}
		
		resultSite.setDownStreamAnnotInfo(downStreamInfo);
		resultSite.setUpStreamAnnotInfo(upStreamInfo);

		return resultSite;
	}
	
	
	public int getTotalNumberOfGenes()
	{
		return totalNumberOfGenes;
	}
	
	/**
	 * Takes 1-based inclusive coordinates in either order. For example, (3,5) and (5,3) both
	 * return bases 3..5, which is substring(2,5).
	 */
	public String getGenomeChunk(int start, int stop) {
		if(start < stop)
			return strSequence.substring(start-1, stop);
		else
			return strSequence.substring(stop-1, start);
	}


	public String getStrSequence() {
		return strSequence;
	}


	public void setStrSequence(String strSequence) {
		this.strSequence = strSequence;
	}
	
}
