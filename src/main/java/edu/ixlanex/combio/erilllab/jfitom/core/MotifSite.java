/*
 * Wraps a scored DNA sequence as a site, handing both to Site.
 */
package edu.ixlanex.combio.erilllab.jfitom.core;

public class MotifSite extends Site {

	/**
	 * Private, so other classes must supply a sequence and score.
	 */
	private MotifSite() {
	}
	
	public MotifSite(DNASequence sequence, double score) {
		super(sequence, score);
	}

}
