package edu.ixlanex.combio.erilllab.jfitom.core;

/**
 * Plain holder for one annotated gene. Unset strings stay null, start and stop stay 0, and the
 * strand stays false until set.
 */
public class Gene {
	
	// Global identifier for Gene
	private String globalIdentifier; 
	
	private DNASequence geneSequence;
	
	// Translation
	private String translation; 	// Translation of gene to protein string
	
	/**
	 * Start and stop are genome coordinates. No ordering between them, and no link to the strand,
	 * is enforced here.
	 */
	private int start;				// Start position of gene over global Genome sequence
	private int stop;				// Stop position of gene over global Genome sequence
	private boolean isOnForwardStrand;// If the gene is on the forward strand
	
	private String locusTag;
	private String geneName; 		// Name of the gene 
	private String proteinId;		// Identifier of the protein produced by gene
	
	private String product;   		// Product name. Note: May be a protein or other
	private String note;			// Any other data on this gene
	
	
	
	
	public int getStart() {
		return start;
	}
	public void setStart(int start) {
		this.start = start;
	}
	public int getStop() {
		return stop;
	}
	public void setStop(int stop) {
		this.stop = stop;
	}
	public boolean isOnForwardStrand() {
		return isOnForwardStrand;
	}
	public void setOnForwardStrand(boolean isOnForwardStrand) {
		this.isOnForwardStrand = isOnForwardStrand;
	}
	public String getLocusTag() {
		return locusTag;
	}
	public void setLocusTag(String locusTag) {
		this.locusTag = locusTag;
	}
	public String getGeneName() {
		return geneName;
	}
	public void setGeneName(String geneName) {
		this.geneName = geneName;
	}
	public String getProteinId() {
		return proteinId;
	}
	public void setProteinId(String proteinId) {
		this.proteinId = proteinId;
	}
	public String getProduct() {
		return product;
	}
	public void setProduct(String product) {
		this.product = product;
	}
	public String getNote() {
		return note;
	}
	public void setNote(String note) {
		this.note = note;
	}
	/**
	 * Unset fields print as "null". The sequence, translation and global identifier are not
	 * included.
	 */
	public String toString() {
		String str = "";
		String NL = "\n";
		str+= "Gene name: " + geneName;
		str+= NL;
		str+= "start: " + start;
		str+= NL;
		str+= "stop: " + stop;
		str+= NL;
		str+= "isOnForwardStrand: " + isOnForwardStrand;
		str+= NL;
		str+= "locusTag: " + locusTag;
		str+= NL;
		str+= "proteinId: " + proteinId;
		str+= NL;
		str+= "product: " + product;
		str+= NL;
		str+= "note: " + note;
		str+= NL;
		return str;
	}
	
	/**
	 * Returns the stored object itself, so calling reverse() or complement() on it changes this
	 * gene's sequence.
	 */
	public DNASequence getGeneSequence() {
		return geneSequence;
	}
	public void setGeneSequence(DNASequence geneSequence) {
		this.geneSequence = geneSequence;
	}
	public String getGlobalIdentifier() {
		return globalIdentifier;
	}
	public void setGlobalIdentifier(String globalIdentifier) {
		this.globalIdentifier = globalIdentifier;
	}
	public String getTranslation() {
		return translation;
	}
	public void setTranslation(String translation) {
		this.translation = translation;
	}

}
