// Stand-in for Lottie's ValueParser (library residue).
package parser;

import json.ReaderException;
import json.TokenReader;

public interface ValueParser {
    Object readColor(TokenReader reader, float scale) throws ReaderException;
}
