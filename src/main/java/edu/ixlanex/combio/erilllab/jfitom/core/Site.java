package edu.ixlanex.combio.erilllab.jfitom.core;

/**
 * Base for scored sites: a DNA sequence together with the score it got.
 */
public abstract class Site {
	private DNASequence sequence;
	private double score;

	public Site() {

	}

	public Site(DNASequence sequence, double score) {
		this.sequence = sequence;
		this.score = score;
	}

	/**
	 * @return the sequence
	 */
	public DNASequence getSequence() {
		return sequence;
	}

	/**
	 * @param sequence
	 *            the sequence to set
	 */
	public void setSequence(DNASequence sequence) {
		this.sequence = sequence;
	}

	/**
	 * @return the score
	 */
	public double getScore() {
		return score;
	}

	/**
	 * @param score
	 *            the score to set
	 */
	public void setScore(double score) {
		this.score = score;
	}

	/**
	 * Gives a string description of the site.
	 */
	@Override
	public String toString() {
		String str = "";
		String NL = "\n";

		// Throws NullPointerException if no sequence was set, as with the no-argument constructor.
		str += "DNASequence: " + sequence.getDNASequence();
		str += NL;
		str += "Score: " + score;
		str += NL;

		return str;
	}

}
