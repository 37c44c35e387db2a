/*
 * Maps the requested barcode format to a newly built writer for that format. It passes the
 * contents, format and hints to that writer's encode and returns the resulting matrix unchanged.
 * No writer instance is reused between calls.
 */
package barcode;

import linear.CodabarWriter;
import linear.Code128Writer;
import linear.Code39Writer;
import linear.Code93Writer;
import linear.EanUpcWriter;
import linear.Ean8Writer;
import linear.ItfWriter;

import codec.UpcAWriter;

import qrcode.QrCodeWriter;

import matrix.DataMatrixWriter;

import support.AztecWriter;

import pdf.Pdf417Writer;

import java.util.Map;

import common.BitMatrix;

/**
 * Picks the writer for the requested format and encodes with it.
 */
public final class MultiFormatWriter implements Writer {
	
	@Override 
	public final BitMatrix encode(String contents, 
			BarcodeFormat format, 
			Map hints) {

		Writer writer;
		// EAN_8 through AZTEC each pick one writer, and UPC_E and EAN_13 share EanUpcWriter with
		// arguments 1 and 0. Any other format reaches default and throws IllegalArgumentException
		// before anything is encoded, and a null format throws NullPointerException at the switch.
		switch (format) {
			case EAN_8:
				writer = new Ean8Writer();
				break;
			case UPC_E:
				writer = new EanUpcWriter(1);
				break;
			case EAN_13:
				writer = new EanUpcWriter(0);
				break;
			case UPC_A:
				writer = new UpcAWriter(13, null);
				break;
			case QR_CODE:
				writer = new QrCodeWriter();
				break;
			case CODE_39:
				writer = new Code39Writer();
				break;
			case CODE_93:
				writer = new Code93Writer();
				break;
			case CODE_128:
				writer = new Code128Writer();
				break;
			case ITF:
				writer = new ItfWriter();
				break;
			case PDF_417:
				writer = new Pdf417Writer();
				break;
			case CODABAR:
				writer = new CodabarWriter();
				break;
			case DATA_MATRIX:
				writer = new DataMatrixWriter(10);
				break;
			case AZTEC:
				writer = new AztecWriter(5);
				break;
			default:
				throw new IllegalArgumentException("No encoder available for format " + format);
		}
		return writer.encode(contents, format, hints);
	}

}
