package edu.ixlanex.combio.erilllab.jfitom.core;

import java.util.LinkedList;

/**
 * Where a site lies relative to nearby genes: a category code, a relative position, and the genes
 * involved.
 */
public class SiteAnnotationInfo {

	/**
	 * The export in ResultList and toString here both compare against these codes, so a new code
	 * must be handled in both places.
	 */
	public static final int CATEGORY_INTERGENIC = 0;
	public static final int CATEGORY_INTRAGENIC = 1;
	public static final int CATEGORY_OPERATOR = 2;
	public static final int CATEGORY_NONE = 3;
	public static final int CATEGORY_ISOLATED = 4;
	/**
	 * Defaults to 0, which is CATEGORY_INTERGENIC, when the no-argument constructor is used.
	 */
	private int category;
	private int relativePosition;
	private LinkedList<Gene> genes = new LinkedList<Gene>();

	public SiteAnnotationInfo() {
	}

	public SiteAnnotationInfo(int category, int relativePosition, LinkedList<Gene> genes) {
		this.category = category;
		this.relativePosition = relativePosition;
		// Keeps the caller's list itself; passing null would break the size loops in the export
		// and in toString.
		this.genes = genes;
	}

	/**
	 * @return the category
	 */
	public int getCategory() {
		return category;
	}

	/**
	 * @param category
	 *            the category to set
	 */
	public void setCategory(int category) {
		this.category = category;
	}

	/**
	 * @return the relativePosition
	 */
	public int getRelativePosition() {
		return relativePosition;
	}

	/**
	 * @param relativePosition
	 *            the relativePosition to set
	 */
	public void setRelativePosition(int relativePosition) {
		this.relativePosition = relativePosition;
	}

	/**
	 * @return the genes
	 */
	public LinkedList<Gene> getGenes() {
		return genes;
	}

	/**
	 * @param genes
	 *            the genes to set
	 */
	public void setGenes(LinkedList<Gene> genes) {
		this.genes = genes;
	}

	/**
	 * Gives a string description of the site annotation info.
	 */
	@Override
	public String toString() {
		String str = "";
		String NL = "\n";

		// As in the CSV export, any code outside the four tested prints as "isolated".
		if (category == CATEGORY_INTERGENIC) {
			str += "Category: intergenic";
			str += NL;
		} else if (category == CATEGORY_INTRAGENIC) {
			str += "Category: intragenic";
			str += NL;
		} else if (category == CATEGORY_NONE) {
			str += "Category: none";
			str += NL;
		} else if (category == CATEGORY_OPERATOR) {
			str += "Category: operator";
			str += NL;
		} else {
			str += "Category: isolated";
			str += NL;
		}

		str += "Relative position: " + relativePosition;
		str += NL;
		str += "Genes: ";

		for (int i = 0; i < genes.size(); i++) {
			str += genes.get(i).toString();
			str += NL;
		}

		str += NL;

		return str;
	}
}
