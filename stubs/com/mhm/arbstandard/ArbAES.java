// Stand-in for the maker's com.mhm library (not served by any registry). The real class decrypts
// the chapter pages; no decoder is written here, and no page file ships.
package com.mhm.arbstandard;

public class ArbAES {

	public String decrypt(String text, String key) {
		return text;
	}
}
