/*
 * Builds position matrices from the sample site file. One test checks that each column of
 * frequencies is normalized; the other checks that palindromic mode appends reverse complements
 * after the file's sites.
 */
package edu.ixlanex.combio.erilllab.jfitom.core;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.util.List;

import org.junit.Test;

public class MotifTest {

	static String sites() throws Exception {
		return new File(MotifTest.class.getResource("/sample/sites.txt").toURI()).getPath();
	}

	@Test
	public void everyColumnOfThePsfmSumsToOne() throws Exception {
		Motif m = new Motif(sites());
		m.createPSFM(false);

		List<List> psfm = m.getPsfm();
		// There are 20 columns, one per site position, and 4 rows, one per base. Sums are compared
		// with a 1e-9 tolerance.
		for (int l = 0; l < 20; l++) {
			double sum = 0.0;
			for (int u = 0; u < 4; u++) {
				sum += (Double) psfm.get(u).get(l);
			}
			assertEquals("column " + l, 1.0, sum, 1e-9);
		}
	}

	@Test
	public void palindromicMatrixKeepsTheGivenSitesAndAddsTheirReverseComplements() throws Exception {
		Motif m = new Motif(sites());
		m.createPSFM(true);

		List<DNASequence> motifs = m.getMotifs();
		assertEquals(10, motifs.size());
		// Index 5 is the reverse complement of index 0 and index 9 of index 4, so the complements
		// keep the sites' order.
		assertEquals("ATGCGTTACAGGTCATTGAC", motifs.get(0).getDNASequence());
		assertEquals("TTGCGTTACAGGTCATTGAT", motifs.get(4).getDNASequence());
		assertEquals("GTCAATGACCTGTAACGCAT", motifs.get(5).getDNASequence());
		assertEquals("ATCAATGACCTGTAACGCAA", motifs.get(9).getDNASequence());
	}
}
