/*
 * Downloads the whole text at a URL as UTF-8 and stores it in the shared static field pName,
 * replacing any earlier value.
 */
package net.quatevex.ban;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;

import org.apache.commons.io.IOUtils;

public class BanAPI {

	public static String pName;

	public static void checkIfBanned(URL url) throws IOException { 
		BufferedReader bf = null;
		StringBuilder sb = new StringBuilder(128000);
		try {
			bf = new BufferedReader(new InputStreamReader(url.openStream(), "UTF-8"));
			char[] content = new char[5000];
			int count;
			// read returns -1 only at end of stream, and only the first count chars of each chunk
			// are appended.
			while ((count = bf.read(content)) != -1) {
				sb.append(content, 0, count);
			}
		} finally {
			IOUtils.closeQuietly(bf);
		}
		pName = sb.toString();
	}
}
