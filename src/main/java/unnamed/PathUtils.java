/*
 * Parses, joins and normalizes file paths stored as byte strings, accepting both slash and
 * backslash separators. resolve returns an absolute child unchanged; otherwise it picks a
 * separator, concatenates base and child, and passes the result to normalize. normalize keeps any
 * root or drive prefix and rebuilds the rest from cleaned segments. separatorOf and parseSeparator
 * map a byte or a string to a shared separator constant and reject anything else.
 */
package unnamed;

import java.util.ArrayList;

public abstract class PathUtils {
  static {
    ByteString empty = ByteString.EMPTY;
    slash = BrushFactory.fromString("/");
    backslash = BrushFactory.fromString("\\");
    slashes = BrushFactory.fromString("/\\");
    dot = BrushFactory.fromString(".");
    dotDot = BrushFactory.fromString("..");
  }

  /**
   * Returns the length of the root prefix, or -1 for a relative or empty path. A leading slash or
   * single backslash gives 1, and a drive form like C: followed by a backslash gives 3. A UNC path
   * of two backslashes, server, backslash, share gives the index of the backslash after server,
   * here 8, or the whole length if none follows.
   */
  public static final int rootLength(Path2 path) {
    if (path.bytes.size() == 0) return -1;
    ByteString bytes = path.bytes;
    if (bytes.getByte(0) == 47) return 1;
    if (bytes.getByte(0) == 92) {
      // UNC prefix: the root ends at the next backslash
      if (bytes.size() > 2 && bytes.getByte(1) == 92) {
        int uncRootEnd = bytes.indexOf(2, backslash.data);
        return uncRootEnd == -1 ? bytes.size() : uncRootEnd;
      }
      return 1;
    } else if (bytes.size() > 2 && bytes.getByte(1) == 58 && bytes.getByte(2) == 92) {
      char c;
      byte b = bytes.getByte(0);
      // Only an ASCII letter may precede the colon: '{' and '[' follow 'z' and 'Z', so the ranges
      // cover a-z and A-Z.
      if (!(('a' <= (c = (char) b) && c < '{') || ('A' <= c && c < '['))) return -1;
        return 3;
    } else {
      return -1;
    }
  }

  public static final Path2 resolve(Path2 base, Path2 child, boolean normalize) {
    // A child with a root or a volume replaces the base entirely.
    if (rootLength(child) != -1 || child.volume() != null) return child;
    // The base's separator wins, then the child's, then the platform separator.
    ByteString separator = findSeparator(base);
    if (separator == null) {
      ByteString findSeparator = findSeparator(child);
      separator = findSeparator == null ? parseSeparator(Path2.SEPARATOR) : findSeparator;
    }
    Buffer2 buffer = new Buffer2();
    buffer.writeByteString(base.bytes);
    // No separator follows an empty base, so resolving against an empty base yields just the
    // normalized child.
    if (buffer.size > 0) {
      buffer.writeByteString(separator);
    }
    buffer.writeByteString(child.bytes);
    // For example, base a/b and child ../c give a/b/../c, which normalizes to a/c.
    return normalize(buffer, normalize);
  }

  public static final ByteString findSeparator(Path2 path) {
    ByteString bytes = path.bytes;
    ByteString byteString = slash;
    if (ByteString.indexOfBytes(bytes, byteString) != -1) return byteString;
    ByteString byteString2 = backslash;
    if (ByteString.indexOfBytes(path.bytes, byteString2) != -1) {
        return byteString2;
    } else {
        return null;
    }
  }

  public static final Path2 normalize(Buffer2 buffer, boolean normalize) {
    Buffer2 buffer2 = new Buffer2();
    ByteString byteString = null;
    int i = 0;
    // Consume leading separators; the first one decides the separator style
    while (buffer.rangeEquals(0L, slash) || buffer.rangeEquals(0L, backslash)) {
      byte readByte = buffer.readByte();
      if (byteString == null) {
          byteString = separatorOf(readByte);
      }
      i++;
    }
    // Two or more leading separators count as UNC only when the first is a backslash; with slashes
    // only one is written, so //a becomes /a.
    boolean windowsUncPath = i >= 2 && Intrinsics.areEqual(byteString, backslash);
    if (windowsUncPath) {
      buffer2.writeByteString(byteString);
      buffer2.writeByteString(byteString);
    } else if (i > 0) {
      buffer2.writeByteString(byteString);
    } else {
      long limit = buffer.indexOfElement(slashes);
      if (byteString == null) {
        if (limit == -1L) {
          byteString = parseSeparator(Path2.SEPARATOR);
        } else {
          byteString = separatorOf(buffer.getByte(limit));
        }
      }
      // Keep a drive letter prefix such as "C:" or "C:\"
      if (Intrinsics.areEqual(byteString, backslash) && buffer.size >= 2L && buffer.getByte(1L) == 58) {
        char c = (char) buffer.getByte(0L);
        if (('a' <= c && c < '{') || ('A' <= c && c < '[')) {
          // For C:\x the first separator is at index 2, so three bytes including it go into the
          // prefix. For C:x only C: is kept, which still marks the path absolute below.
          if (limit == 2L) {
            buffer2.write(buffer, 3L);
          } else {
            buffer2.write(buffer, 2L);
          }
        }
      }
    }
    boolean absolute = buffer2.size > 0L;
    ArrayList<ByteString> canonicalParts = new ArrayList<>();
    while (!buffer.exhausted()) {
      long limit = buffer.indexOfElement(slashes);
      ByteString part;
      if (limit == -1L) {
        part = buffer.readByteString(buffer.size);
      } else {
        part = buffer.readByteString(limit);
        buffer.readByte();
      }
      if (Intrinsics.areEqual(part, dotDot)) {
        // In an absolute path, a .. with nothing left to remove is dropped, so /a/../.. becomes /.
        if (absolute && canonicalParts.isEmpty()) {
          continue;
        }
        // When normalizing, .. removes the previous segment unless, in a relative path, that
        // segment is itself .., so ../../a stays as it is.
        if (normalize && (absolute || !canonicalParts.isEmpty() && !Intrinsics.areEqual(ListExtensions.last(canonicalParts), dotDot))) {
          // On a UNC path the single remaining segment, the server name, is never removed.
          if (windowsUncPath && canonicalParts.size() == 1 || canonicalParts.isEmpty()) {
            continue;
          }
          canonicalParts.remove(CommonExtensions.lastIndex(canonicalParts));
          continue;
        }
        canonicalParts.add(part);
        continue;
      }
      // Dropping . and empty segments collapses a/./b and a//b to a/b.
      if (!Intrinsics.areEqual(part, dot) && !Intrinsics.areEqual(part, ByteString.EMPTY)) {
        canonicalParts.add(part);
      }
    }
    int size = canonicalParts.size();
    for (int index = 0; index < size; index++) {
      if (index > 0) {
        buffer2.writeByteString(byteString);
      }
      buffer2.writeByteString(canonicalParts.get(index));
    }
    // An empty result, such as a/.. when normalizing, becomes a single dot.
    if (buffer2.size == 0L) {
      buffer2.writeByteString(dot);
    }
    return new Path2(buffer2.readByteString(buffer2.size));
  }

    public static final ByteString separatorOf(byte b) {
        if (b != 47) {
            if (b != 92) {
                throw new IllegalArgumentException(HttpStatusFormatter.formatByte(b, "not a directory separator: "));
            }
            return backslash;
        }
        return slash;
    }

    /**
     * Accepts only a one-character slash or backslash string and throws IllegalArgumentException
     * otherwise; resolve and normalize pass it Path2.SEPARATOR.
     */
    public static final ByteString parseSeparator(String str) {
        if (Intrinsics.areEqual(str, "/")) {
            return slash;
        }
        if (!Intrinsics.areEqual(str, "\\")) {
            throw new IllegalArgumentException(StringHelper.concatTwoNew("not a directory separator: ", str));
        }
        return backslash;
    }

  public static final ByteString slash;
  public static final ByteString backslash;
  public static final ByteString slashes;
  public static final ByteString dot;
  public static final ByteString dotDot;
}
