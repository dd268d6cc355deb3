/*
 * Checks how the annotator classifies a single forward-strand site against the sample genome's
 * first gene. The genome is loaded once for the class, and each query gets a fresh strategy.
 */
package edu.ixlanex.combio.erilllab.jfitom.core;

import static org.junit.Assert.assertEquals;

import java.io.File;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Annotation on the sample genome, whose first gene is jfaA, 351..950 on the forward strand,
 * with the options' default distances.
 */
public class GenomeTest {

	static Genome genome;

	@BeforeClass
	public static void load() throws Exception {
		genome = new Genome(new File(GenomeTest.class.getResource("/sample/genome.gbk").toURI()).getPath());
	}

	/**
	 * Each call builds its own strategy with all four distances set explicitly, so no test
	 * inherits another's limits.
	 */
	static ResultSite annotate(int position) {
		AnnotationStrategy as = new AnnotationStrategy();
		as.setMaxHysteresisLimit(500);
		as.setMaxInterGenicDistance(50);
		as.setMaxOperatorDistanceOut(300);
		as.setMaxOperatorDistanceIn(50);
		return genome.getAnnotationForSite(new ResultSite(new DNASequence("ACGT"), 1.0, ResultSite.FORWARD_STRAND, position), as);
	}

	@Test
	public void siteInsideAForwardGeneIsOperatorNearItsStartAndIntragenicDeeper() {
		ResultSite near = annotate(380);
		assertEquals(SiteAnnotationInfo.CATEGORY_OPERATOR, near.getDownStreamAnnotInfo().getCategory());
		// 29 is 380 − 351, the offset from the gene's start, which lies inside the 50 set as the
		// inward operator distance. At 600 the offset is 249, which is past that limit.
		assertEquals(29, near.getDownStreamAnnotInfo().getRelativePosition());
		assertEquals("jfaA", near.getDownStreamAnnotInfo().getGenes().get(0).getGeneName());

		ResultSite deep = annotate(600);
		assertEquals(SiteAnnotationInfo.CATEGORY_INTRAGENIC, deep.getDownStreamAnnotInfo().getCategory());
		assertEquals(249, deep.getDownStreamAnnotInfo().getRelativePosition());
		assertEquals(SiteAnnotationInfo.CATEGORY_NONE, deep.getUpStreamAnnotInfo().getCategory());
	}
}
