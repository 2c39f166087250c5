// Stand-in for the maker's com.mhm library (not served by any registry).
package com.mhm.arbstandard;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class ArbFile {

	public static String getFileText(Context context, int rawId) throws IOException {
		try (InputStream is = context.getResources().openRawResource(rawId)) {
			return new String(is.readAllBytes(), StandardCharsets.UTF_8);
		}
	}
}
