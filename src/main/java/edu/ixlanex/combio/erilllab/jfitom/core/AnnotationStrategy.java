package edu.ixlanex.combio.erilllab.jfitom.core;

/**
 * Holds the distance limits, in bp, used to tie operators to genes. Every limit starts at 0 and
 * can never be negative.
 */
public class AnnotationStrategy {
	
	private int maxInterGenicDistance = 0; // Default is 0 bp
	private int maxHysteresisLimit = 0; // Default is 0 bp 
	private int maxOperatorDistanceIn = 0; // Default is 0 bp
	private int maxOperatorDistanceOut = 0; // Default is 0 bp
	
	/**
	 * maxInterGenicDistance: Operator must lie less than maxInterGenicDistance eg. 500 bp from start of gene for it to be a gene specific operator. Otherwise its in intergenic DNA  
	 */
	public int getMaxInterGenicDistance() {
		return maxInterGenicDistance;
	}

	public void setMaxInterGenicDistance(int maxInterGenicDistance) {
		// Negative input is clamped to 0 rather than rejected, e.g. -50 is stored as 0.
		if (maxInterGenicDistance >= 0)	this.maxInterGenicDistance = maxInterGenicDistance;
		else this.maxInterGenicDistance = 0;
	}


	/**
	 * A gene must start within a distance of maxHysteresisLimit fromm the stop of the prev gene to be considered in this set.
	 */
	public int getMaxHysteresisLimit() {
		return maxHysteresisLimit;
	}

	public void setMaxHysteresisLimit(int maxHysteresisLimit) {
		// Clamped like the other limits, so a negative hysteresis becomes 0 bp.
		if (maxHysteresisLimit >= 0)	this.maxHysteresisLimit = maxHysteresisLimit;
		else this.maxHysteresisLimit = 0;
	}

	/**
	 * This parameter governs the MAX limit of an acceptable inner Operator in the Polycistronic selection criteria. It specifies max length by which the second operator can be inside a gene's 5'-end. E.g. a value of 100 bps would specify that as long as the
       operator is not within 100 bps from the stop of the gene, it will be annotated as "pertaining to the
       gene if satisfying other criteria for IN_operator"
	 */
	public int getMaxOperatorDistanceIn() {
		return maxOperatorDistanceIn;
	}

	public void setMaxOperatorDistanceIn(int maxOperatorDistanceIn) {
		// A negative inner distance is stored as 0, which allows no overlap into the gene.
		if (maxOperatorDistanceIn >= 0) 
			this.maxOperatorDistanceIn = maxOperatorDistanceIn;
		else 
			this.maxOperatorDistanceIn = 0;
	}

	/**
	 * This parameter governs the MAX limit of an acceptable outer Operator in the Polycistronic selection criteria. It specifies max length by which the second operator can be before the start of the 5’-end of a gene. It is possible for the 
      operator to be much farther away from the first gene’s start than is usually expected if there is a high-bias of untranslated region upstream….
<p>
If the outer operator is too far away from the 5’-end of the gene, no corresponding gene pertains to this outer operator except the adjacent shallow gene.
<p>
The gene that lies between the two operators and is closest to the first operator pertains to the outer operator also. 
      
	 */
	public int getMaxOperatorDistanceOut() {
		return maxOperatorDistanceOut;
	}

	public void setMaxOperatorDistanceOut(int maxOperatorDistanceOut) {
		// A negative outer distance is stored as 0, which allows no distance before the gene
		// start.
		if (maxOperatorDistanceOut >= 0) 
			this.maxOperatorDistanceOut = maxOperatorDistanceOut;
		else
			this.maxOperatorDistanceOut = 0;
	}
	
	
}
