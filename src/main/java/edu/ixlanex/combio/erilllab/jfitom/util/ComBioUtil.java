package edu.ixlanex.combio.erilllab.jfitom.util;

import java.util.ArrayList;
import java.util.List;

/**
 * Arithmetic helpers shared by Genome and Motif.
 */
public class ComBioUtil {

	/**
	 * Logarithm of x to base 2.
	 */
	static public Double getLogXBase2(double x) {
		// Example: x = 8 gives 3.0. Math.log makes x = 0 give negative infinity and x < 0 give
		// NaN.
		return new Double(Math.log(x) / Math.log(2.0d));
	}

	/**
	 * Returns d + v as a new Double.
	 */
	static public Double addValueToDouble(Double d, double v) {
		// A null d throws NullPointerException.
		return new Double(d.doubleValue() + v);
	}

	/**
	 * Returns a new matrix whose element [u][l] is matrix[u][l] * vector[l], i.e. each column l
	 * weighed by the l-th element of the vector.
	 */
	static public List<List> multiply2DMatrixWith1DVector(List<List> matrix, List vector) {
		// Every element must be a Double, and vector needs at least as many elements as the
		// longest row. Rows keep their own lengths. Example: row [0.5, 0.25] with vector [2, 4]
		// gives [1.0, 1.0].
		List<List> result = new ArrayList<List>();
		for (int u = 0; u < matrix.size(); u++) {
			List row = matrix.get(u);
			List<Double> resultRow = new ArrayList<Double>();
			for (int l = 0; l < row.size(); l++) {
				resultRow.add(new Double(((Double) row.get(l)).doubleValue() * ((Double) vector.get(l)).doubleValue()));
			}
			result.add(resultRow);
		}
		return result;
	}

}
