package barcode;

import java.util.Map;

import common.BitMatrix;

/**
 * Encodes contents into a barcode matrix of the given format.
 */
public interface Writer {
	/**
	 * Hints is a raw Map; each implementation decides which entries it reads.
	 */
	BitMatrix encode(String contents, BarcodeFormat format, Map hints);

}
