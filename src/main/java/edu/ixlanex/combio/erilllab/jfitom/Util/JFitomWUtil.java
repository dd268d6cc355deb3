package edu.ixlanex.combio.erilllab.jfitom.Util;

import java.io.File;
import java.io.FileFilter;
import java.io.FilenameFilter;

/**
 * This class contains utility methods to list files by extension.
 *
 */
public class JFitomWUtil {
	
	
	/**
	 * Return an array of files (of a particular extension) given a directory name,
	 * or null if the directory does not exist.
	 * 
	 * @param directoryPath
	 * @param extension
	 */
	static public File[] getFilesWithExtUnderDirectory(String directoryPath, String extension) {
		File dir = new File(directoryPath);
		if (dir.exists()) {
			// listFiles yields null when the path exists but is not a directory, so callers must
			// check for null in both cases.
			return dir.listFiles(getFilenameFilter(extension));
		} else {
			return null;
		}
	}
	
	
	// Accepts names whose upper-cased form ends with the trimmed extension
	static public FilenameFilter getFilenameFilter(final String extension) {
		FilenameFilter fileNameFilter = new FilenameFilter() {
			public boolean accept(File dir, String name) {
				// Only the file name is upper-cased; the extension is only trimmed, so a match
				// needs it in upper case, e.g. ".FASTA" matches "seq.fasta" but ".fasta" does not.
				if (name.toUpperCase().endsWith(extension.trim())) 
					return true;
				else
					return false;
			}
		};
		return fileNameFilter;
	}
	
	
	
	// Accepts files whose upper-cased name ends with the trimmed extension
	static public FileFilter getFileFilter(final String extension) {
		FileFilter fileFilter = new FileFilter() {
			public boolean accept(File name) {
				// Same matching rule as the FilenameFilter variant: the name is upper-cased and
				// the extension is compared as given after trimming.
				if (name.getName().toUpperCase().endsWith(extension.trim())) 
					return true;
				else
					return false;
			}
		};
		return fileFilter;
	}
	

}
