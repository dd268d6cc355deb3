/*
 * Holds an ordered list of scored result sites, replaces each with its annotated form through a
 * reference genome, and writes them to a CSV table. Each site gives a main row with position,
 * score, strand, site sequence, and the category and distance on each side. It then gets rows for
 * its downstream genes and then for its upstream genes, with blank leading cells so that gene
 * fields fall under the gene columns. Sites that were never annotated keep the default annotation
 * objects of ResultSite, so they export as category code 0 with no genes.
 */
package edu.ixlanex.combio.erilllab.jfitom.core;

import java.io.FileWriter;
import java.io.IOException;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class ResultList {
	/**
	 * The list is shared by reference: the getter hands out this live list and the setter stores
	 * the caller's list, so changes made outside are seen here and by the export.
	 */
	private LinkedList<ResultSite> resultSites;
	
	public ResultList() {
		this.resultSites = new LinkedList<ResultSite>();
	}

	/**
	 * @return the resultSites
	 */
	public List<ResultSite> getResultSites() {
		return resultSites;
	}

	/**
	 * @param resultSites the resultSites to set
	 */
	public void setResultSites(LinkedList<ResultSite> resultSites) {
		this.resultSites = resultSites;
	}
	
	public int getSize(){
		return resultSites.size();
	}

	/**
	 * Creates or overwrites the file at filePath; an IOException is only printed, so the caller
	 * gets no sign that the export failed. The header row has 18 cells.
	 */
	public void exportScoreToCSV(String filePath) {
		try (FileWriter writer = new FileWriter(filePath)) {
			// The first column is left blank in the header; each site's main row puts "@" there,
			// which sets it apart from the gene rows below it.
			writer.append(' ');
			writer.append(',');
			writer.append("Position");
			writer.append(',');
			writer.append("Score");
			writer.append(',');
			writer.append("Strand");
			writer.append(',');
			writer.append("Site");
			writer.append(',');
			writer.append("Up category");
			writer.append(',');
			writer.append("Down category");
			writer.append(',');
			writer.append("Up relative position");
			writer.append(',');
			writer.append("Down relative position");
			writer.append(',');
			writer.append("Genes");
			writer.append(',');
			writer.append("Name");
			writer.append(',');
			writer.append("Start");
			writer.append(',');
			writer.append("Stop");
			writer.append(',');
			writer.append("Strand");
			writer.append(',');
			writer.append("Locus tag");
			writer.append(',');
			writer.append("Protein id");
			writer.append(',');
			writer.append("Product");
			writer.append(',');
			writer.append("Note");
			writer.append('\n');

			for (Iterator i = resultSites.iterator(); i.hasNext();) {
				ResultSite rs = (ResultSite) i.next();
				writer.append("@");
				writer.append(',');
				writer.append(new Integer(rs.getPosition()).toString());
				writer.append(',');
				writer.append(new Double(rs.getScore()).toString());
				writer.append(',');
				writer.append(rs.getStrand());
				writer.append(',');
				writer.append(rs.getSequence().getDNASequence());
				writer.append(',');
				// Any code other than the four tested, CATEGORY_ISOLATED included, is written as
				// "Isolated"; the same mapping is repeated for the downstream side.
				if (rs.getUpStreamAnnotInfo().getCategory() == SiteAnnotationInfo.CATEGORY_OPERATOR) {
					writer.append("Operator");
				} else if (rs.getUpStreamAnnotInfo().getCategory() == SiteAnnotationInfo.CATEGORY_INTERGENIC) {
					writer.append("Intergenic");
				} else if (rs.getUpStreamAnnotInfo().getCategory() == SiteAnnotationInfo.CATEGORY_INTRAGENIC) {
					writer.append("Intragenic");
				} else if (rs.getUpStreamAnnotInfo().getCategory() == SiteAnnotationInfo.CATEGORY_NONE) {
					writer.append("None");
				} else {
					writer.append("Isolated");
				}
				writer.append(',');
				if (rs.getDownStreamAnnotInfo().getCategory() == SiteAnnotationInfo.CATEGORY_OPERATOR) {
					writer.append("Operator");
				} else if (rs.getDownStreamAnnotInfo().getCategory() == SiteAnnotationInfo.CATEGORY_INTERGENIC) {
					writer.append("Intergenic");
				} else if (rs.getDownStreamAnnotInfo().getCategory() == SiteAnnotationInfo.CATEGORY_INTRAGENIC) {
					writer.append("Intragenic");
				} else if (rs.getDownStreamAnnotInfo().getCategory() == SiteAnnotationInfo.CATEGORY_NONE) {
					writer.append("None");
				} else {
					writer.append("Isolated");
				}
				writer.append(',');
				// The sign of the relative position is dropped, so -35 and 35 are both written as
				// 35.
				writer.append(new Integer(Math.abs(rs.getUpStreamAnnotInfo().getRelativePosition())).toString());
				writer.append(',');
				writer.append(new Integer(Math.abs(rs.getDownStreamAnnotInfo().getRelativePosition())).toString());
				writer.append(',');
				// "Down" fills the Genes column. The first downstream gene continues this same row
				// from the Name column, and when there are no downstream genes the row ends here.
				writer.append("Down");
				if (rs.getDownStreamAnnotInfo().getGenes().size() <= 0) {
					writer.append('\n');
				}
				for (int j = 0; j < rs.getDownStreamAnnotInfo().getGenes().size(); j++) {
					if (j == 0) {
						Gene g = rs.getDownStreamAnnotInfo().getGenes().get(j);
						writer.append(',');
						writer.append(toCSVField(g.getGeneName()));
						writer.append(',');
						writer.append(new Integer(g.getStart()).toString());
						writer.append(',');
						writer.append(new Integer(g.getStop()).toString());
						writer.append(',');
						writer.append((g.isOnForwardStrand() == true) ? "Forward" : "Reverse");
						writer.append(',');
						writer.append(toCSVField(g.getLocusTag()));
						writer.append(',');
						writer.append(toCSVField(g.getProteinId()));
						writer.append(',');
						writer.append(toCSVField(g.getProduct()));
						writer.append(',');
						writer.append(toCSVField(g.getNote()));
						writer.append('\n');
					} else {
						// Ten commas give ten empty cells, so the gene name lands in column 11,
						// the Name column, just as on the first gene row.
						writer.append(" , , , , , , , , , ,");
						Gene g = rs.getDownStreamAnnotInfo().getGenes().get(j);
						writer.append(toCSVField(g.getGeneName()));
						writer.append(',');
						writer.append(new Integer(g.getStart()).toString());
						writer.append(',');
						writer.append(new Integer(g.getStop()).toString());
						writer.append(',');
						writer.append((g.isOnForwardStrand() == true) ? "Forward" : "Reverse");
						writer.append(',');
						writer.append(toCSVField(g.getLocusTag()));
						writer.append(',');
						writer.append(toCSVField(g.getProteinId()));
						writer.append(',');
						writer.append(toCSVField(g.getProduct()));
						writer.append(',');
						writer.append(toCSVField(g.getNote()));
						writer.append('\n');

					}
				}
				// Nine commas put "Up" in column 10, the Genes column. The Down part always ends
				// its last line with a newline, so this starts a fresh row.
				writer.append(" , , , , , , , , ,");
				writer.append("Up");
				// As on the Down side, a site with no upstream genes leaves "Up" alone on its row.
				if (rs.getUpStreamAnnotInfo().getGenes().size() <= 0) {
					writer.append('\n');
				}
				for (int j = 0; j < rs.getUpStreamAnnotInfo().getGenes().size(); j++) {
					if (j == 0) {
						Gene g = rs.getUpStreamAnnotInfo().getGenes().get(j);
						writer.append(',');
						writer.append(toCSVField(g.getGeneName()));
						writer.append(',');
						writer.append(new Integer(g.getStart()).toString());
						writer.append(',');
						writer.append(new Integer(g.getStop()).toString());
						writer.append(',');
						writer.append((g.isOnForwardStrand() == true) ? "Forward" : "Reverse");
						writer.append(',');
						writer.append(toCSVField(g.getLocusTag()));
						writer.append(',');
						writer.append(toCSVField(g.getProteinId()));
						writer.append(',');
						writer.append(toCSVField(g.getProduct()));
						writer.append(',');
						writer.append(toCSVField(g.getNote()));
						writer.append('\n');
					} else {
						writer.append(" , , , , , , , , , ,");
						Gene g = rs.getUpStreamAnnotInfo().getGenes().get(j);
						writer.append(toCSVField(g.getGeneName()));
						writer.append(',');
						writer.append(new Integer(g.getStart()).toString());
						writer.append(',');
						writer.append(new Integer(g.getStop()).toString());
						writer.append(',');
						writer.append((g.isOnForwardStrand() == true) ? "Forward" : "Reverse");
						writer.append(',');
						writer.append(toCSVField(g.getLocusTag()));
						writer.append(',');
						writer.append(toCSVField(g.getProteinId()));
						writer.append(',');
						writer.append(toCSVField(g.getProduct()));
						writer.append(',');
						writer.append(toCSVField(g.getNote()));
						writer.append('\n');

					}
				}

			}

			writer.flush();
		} catch (IOException e) {
			e.printStackTrace();
		}

	}
	
	/**
	 * A text field as a CSV cell: a value holding a comma, a double quote or a line break is put
	 * in double quotes, with each double quote in it doubled; any other value, null included, is
	 * returned as it is.
	 */
	static String toCSVField(String value) {
		// Both "\n" and "\r" are checked, so a value with Windows-style line breaks is quoted as
		// well.
		if (value != null && (value.contains(",") || value.contains("\"") || value.contains("\n") || value.contains("\r"))) {
			return "\"" + value.replace("\"", "\"\"") + "\"";
		}
		return value;
	}
	
	/**
	 * Replaces each site by whatever the genome returns for it under the given strategy, keeping
	 * the list order and size. On this LinkedList each indexed remove and add walks the list, so
	 * the cost grows with the square of the list size.
	 */
	public void annotateResultList(Genome refGenome, AnnotationStrategy annotStrategy)
	{
		for (int i = 0; i < resultSites.size(); i++) {
			// Removing and then reinserting at the same index keeps i pointing at the next
			// unprocessed site.
			ResultSite resultSite = resultSites.remove(i);
			resultSite = refGenome.getAnnotationForSite(resultSite, annotStrategy);
			resultSites.add(i, resultSite);
		}
	}
}
