/*
 * Holds a DNA string, upper-cased whenever it is given, and rewrites it in place by reversing it,
 * complementing it, or both.
 */
package edu.ixlanex.combio.erilllab.jfitom.core;

public class DNASequence {

	public static final char NTD_ADENINE   = 'A';
	public static final char NTD_THYMINE   = 'T';
	public static final char NTD_GUANINE   = 'G';
	public static final char NTD_CYTOCINE  = 'C';
	
	private String s = ""; 
	
	public DNASequence() {
		this.s = "";
	}
	
	public DNASequence(String s) {
		// Upper-casing matters because complementNucleotide compares against upper-case letters
		// only, so a lower-case base would map to C.
		this.s = s.toUpperCase();
	}
	
	public String getDNASequence() {
		return this.s;
	}
	
	public void setDNASequence(String s) {
		this.s = s.toUpperCase();
	}
	
	public void reverse() {
		s = new StringBuffer(s).reverse().toString();
	}
	
	/**
	 * Any character other than A, T or C maps to C, so "ACGN" becomes "TGCC".
	 */
	private char complementNucleotide(char c) { 
		if ((NTD_ADENINE == c)) return NTD_THYMINE;
		else if ((NTD_THYMINE == c)) return NTD_ADENINE;
		else if ((NTD_CYTOCINE == c)) return NTD_GUANINE;
		else return NTD_CYTOCINE;
	}
	
	public void complement() {
		char[] seqArray = s.toCharArray();
		for(int i=0; i<seqArray.length; i++) {
			seqArray[i] = complementNucleotide(seqArray[i]);
		}
		s = new String(seqArray);
	}
	
	public void reverseComplement() {
		// "AAGC" reverses to "CGAA", which complements to "GCTT".
		reverse();
		complement();
	}
	
	public String toString() {
		String str = "";
		String NL = "\n";
		str += "DNA Sequence: " + s;
		str += NL;
		return str;
	}
	

}
