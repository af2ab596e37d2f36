/*
 * Decodes one table section from a byte buffer into Metadata made of AitEntry objects. After
 * checking the one-byte table id, it walks the section header. It then loops over per-application
 * records until the section end. Inside each record it loops over tagged descriptors, gathering
 * two strings whose concatenation becomes the entry's URL. The result is null when the id does not
 * match or no record yields an entry.
 */
package broadcast.ait;

import app.platform.api.MetadataDecoderBase;

import media.BitReader;
import media.Metadata;
import media.MetadataBuffer;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

public final class AitParser extends MetadataDecoderBase {
    @Override
    public final Metadata decode(MetadataBuffer packet, ByteBuffer buffer) {
        // the first byte is the table id; other tables yield no metadata
        if (buffer.get() == 0x74) {
            BitReader bits = new BitReader(buffer.array(), buffer.limit());
            bits.skipBits(12);
            int sectionLength = bits.readBits(12);
            // The section end leaves off its final 4 bytes; for example, position 3 after the
            // length field and a length of 100 give an end of 99.
            int sectionEnd = (bits.getBytePosition() + sectionLength) - 4;
            bits.skipBits(44);
            // Skips a length-prefixed block whose size comes from the 12-bit field just read.
            bits.skipBytes(bits.readBits(12));
            bits.skipBits(16);
            ArrayList arrayList = new ArrayList();
            while (true) {
                if (bits.getBytePosition() >= sectionEnd) {
                    break;
                }
                bits.skipBits(48);
                int controlCode = bits.readBits(8);
                bits.skipBits(4);
                int descriptorsLength = bits.readBits(12);
                int descriptorsEnd = bits.getBytePosition() + descriptorsLength;
                String nameLow = null;
                String nameHigh = null;
                while (bits.getBytePosition() < descriptorsEnd) {
                    int descriptorTag = bits.readBits(8);
                    int descriptorLength = bits.readBits(8);
                    int descriptorEnd = bits.getBytePosition() + descriptorLength;
                    if (descriptorTag == 2) {
                        int firmwareCodeLow = bits.readBits(16);
                        bits.skipBits(8);
                        // Only a tag-2 descriptor whose first 16-bit value is 3 supplies the first
                        // string part; if it holds several strings, the last one read wins.
                        if (firmwareCodeLow == 3) {
                            while (bits.getBytePosition() < descriptorEnd) {
                                int stringLen = bits.readBits(8);
                                Charset charset = StandardCharsets.US_ASCII;
                                byte[] bArr = new byte[stringLen];
                                bits.readBytes(stringLen, bArr);
                                nameHigh = new String(bArr, charset);
                                int extensionCount = bits.readBits(8);
                                for (int index = 0; index < extensionCount; index++) {
                                    bits.skipBytes(bits.readBits(8));
                                }
                            }
                        }
                    } else if (descriptorTag == 21) {
                        Charset charset2 = StandardCharsets.US_ASCII;
                        byte[] bArr2 = new byte[descriptorLength];
                        bits.readBytes(descriptorLength, bArr2);
                        nameLow = new String(bArr2, charset2);
                    }
                    // Jumping to the descriptor end by bit position (byte position times 8) skips
                    // unknown tags and any bytes a branch left unread, keeping the next tag
                    // aligned.
                    bits.setPosition(descriptorEnd * 8);
                }
                bits.setPosition(descriptorsEnd * 8);
                // Records missing either string are dropped rather than producing a partial URL.
                if (nameHigh != null && nameLow != null) {
                    arrayList.add(new AitEntry(controlCode, nameHigh.concat(nameLow)));
                }
            }
            if (!arrayList.isEmpty()) {
                return new Metadata(arrayList);
            }
        }
        return null;
    }

    public AitParser(int expectedNamespaceType) {
        super(expectedNamespaceType);
    }
}
