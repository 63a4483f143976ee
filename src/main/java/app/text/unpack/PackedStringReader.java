package app.text.unpack;

// Rebuilds strings from packed chunks: offsetChunks holds 32-bit start offsets as char pairs,
// indexChunks maps each position to a slot in charChunks.
public class PackedStringReader {

	public static final String[] charChunks = {""};
	public static final String[] offsetChunks = {""};
	
	public static String decode(int idx) {
		int stringIndexChunkNumber = idx / 4096;
		int stringOffsetIndex = idx % 4096;
		
		int nextIdx = idx + 1;
		int nextIndexChunkNumber = nextIdx / 4096;
		int nextOffsetIndex = nextIdx % 4096;
		
		String a = offsetChunks[stringIndexChunkNumber];
		String b = offsetChunks[nextIndexChunkNumber];
		
		int start = ((a.charAt(stringOffsetIndex * 2  ) & 0xffff)
				    |((a.charAt(stringOffsetIndex * 2 +1) & 0xffff)<<16));
		int end = (   (b.charAt(nextOffsetIndex  * 2  ) &0xffff)
				    |((b.charAt(nextOffsetIndex  * 2 +1) &0xffff)<<16));
		
		int len = end-start;
		char[] chs = new char[len];
		
		for (int i=0; i<len; i++) {
			int idx2 = start + i;
			int chunkNum = idx2 / 8192;
			int chunkOffset = idx2 % 8192;

			int encodedWord = indexChunks[chunkNum].charAt(chunkOffset) & 0xffff;

			int chunkNum2 = encodedWord / 8192;
			int chunkOffset2 = encodedWord % 8192;
			
			char c = charChunks[chunkNum2].charAt(chunkOffset2);
			
			chs[i] = c;
		}
		return new String(chs);
	}
	
}
