package edu.ixlanex.combio.erilllab.jfitom.core;

/**
 * A scan hit: a scored sequence with its strand, position, and annotation for the upstream and
 * downstream sides.
 */
public class ResultSite extends Site {
	public static final String FORWARD_STRAND = "Forward";
	public static final String REVERSE_STRAND = "Reverse";
	/**
	 * Starts empty rather than null, so export and toString still work when the no-argument
	 * constructor is used.
	 */
	private String strand = "";
	private int position;
	/**
	 * Both annotations start as empty objects, so a site that was never annotated exports with
	 * category 0 and no genes instead of failing.
	 */
	private SiteAnnotationInfo upStreamAnnotInfo = new SiteAnnotationInfo();
	private SiteAnnotationInfo downStreamAnnotInfo = new SiteAnnotationInfo();

	public ResultSite() {
	}

	public ResultSite(DNASequence sequence, double score, String strand, int position) {
		super(sequence, score);
		this.strand = strand;
		this.position = position;
	}

	/**
	 * @return the strand
	 */
	public String getStrand() {
		return strand;
	}

	/**
	 * @param strand
	 *            the strand to set
	 */
	public void setStrand(String strand) {
		this.strand = strand;
	}

	/**
	 * @return the position
	 */
	public int getPosition() {
		return position;
	}

	/**
	 * @param position
	 *            the position to set
	 */
	public void setPosition(int position) {
		this.position = position;
	}

	/**
	 * @return the upStreamAnnotInfo
	 */
	public SiteAnnotationInfo getUpStreamAnnotInfo() {
		return upStreamAnnotInfo;
	}

	/**
	 * @param upStreamAnnotInfo
	 *            the upStreamAnnotInfo to set
	 */
	public void setUpStreamAnnotInfo(SiteAnnotationInfo upStreamAnnotInfo) {
		this.upStreamAnnotInfo = upStreamAnnotInfo;
	}

	/**
	 * @return the downStreamAnnotInfo
	 */
	public SiteAnnotationInfo getDownStreamAnnotInfo() {
		return downStreamAnnotInfo;
	}

	/**
	 * @param downStreamAnnotInfo
	 *            the downStreamAnnotInfo to set
	 */
	public void setDownStreamAnnotInfo(SiteAnnotationInfo downStreamAnnotInfo) {
		this.downStreamAnnotInfo = downStreamAnnotInfo;
	}

	/**
	 * Gives a string description of the site.
	 */
	@Override
	public String toString() {
		// Builds on Site.toString, which needs a sequence to be set.
		String str = "";
		String NL = "\n";

		str += super.toString();
		str += "Strand: " + strand;
		str += NL;
		str += "Position: " + position;
		str += NL;
		str += NL;
		str += "Up stream annotation: " + upStreamAnnotInfo.toString();
		str += NL;
		str += "Down stream annotation: " + downStreamAnnotInfo.toString();
		str += NL;

		return str;
	}
}
