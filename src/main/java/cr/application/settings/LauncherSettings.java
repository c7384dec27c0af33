/*
 * Holds the launcher's user preferences: game version and display text, a location id, a memory
 * allocation string, remembered login credentials and an optimized-config flag. Each setter
 * persists the whole configuration through Services.getConfigManager by calling save(). Every
 * fixed text, such as version names, unit suffixes, cipher names and separators, is read through
 * decode() from a table unpacked once in the static initializer. The static saving flag is shared
 * by all instances and switches several methods onto alternate branches. saveCredentials flips
 * saving whenever RiseApplication.counter is nonzero, and detectRam raises that counter only when
 * a memory query fails while saving is already set.
 */
package cr.application.settings;

import rise.application.RiseApplication;

import java.nio.file.Paths;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.xml.bind.DatatypeConverter;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import unnamed.MemoryInfo;
import unnamed.Encryption;
import unnamed.LauncherFiles;
import unnamed.Json;
import unnamed.Services;

public class LauncherSettings {

    /**
     * Public, static and not final, so it can change at runtime, but only the loc initializer
     * reads it, once per new instance. setLocText falls back to a literal 0 rather than to this
     * field.
     */
    public static int DEFAULT_LOCATION = 0;
    private boolean rememberMe = false;
    /**
     * Public and written directly by detectRam and setRam. It holds a number followed by one of
     * the unit texts that detectRam searches for. It stays null until detectRam or setRam first
     * sets it.
     */
    public String clientRam;

    private String rememberName = "";
    private String rememberPass = "";
    /**
     * Boxed on purpose: isLocFlagged treats a null value as unflagged when saving is off, while
     * getLocText unboxes it directly.
     */
    private Integer loc = DEFAULT_LOCATION;
    private String version;
    private String display;

    private boolean isOptimizedConfig = false;
    /**
     * Shared by every instance. Most methods copy it into a local at entry, so each call sees one
     * value even if saveCredentials flips it meanwhile.
     */
    public static boolean saving;

    public LauncherSettings() {
        // The (int) cast keeps only the low 32 bits of the key; that value is the seed passed to
        // decode() for both fields.
        long key = 137210971022841L;
        // The constructor never calls save(), so building an instance persists nothing until a
        // setter runs.
        this.version = decode(349170480 + 11417, -349170480 - 10471, (int) key);
        this.display = decode(349170480 + 11439, 349170480 + (char) -31637, (int) key);
    }

    public String getDisplay() {
        return display;
    }

    /**
     * Any string, including null, is accepted and stored. Unlike setVersion, this setter has no
     * guard.
     */
    public void setDisplay(String display) {
        this.display = display;

        save();
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        // The loop body runs at most once. It returns without storing or saving when saving is set
        // or the argument is null; otherwise break leaves the loop. While saving is on, setVersion
        // therefore does nothing at all.
        do {
            if (saving) {
                return;
            }
            if (version == null) {
                return;
            }
            break;
        } while (true);

        this.version = version;

        save();
    }

    /**
     * The comparison ignores case. Because equalsIgnoreCase returns false for a null argument, a
     * null version is never reported as pre-release.
     */
    public boolean isPreRelease() {
        return decode(1767872160 - (char) -14377, -1767872160 - -(char) -21936, (int) 118367530859775L)
                .equalsIgnoreCase(version);
    }

    public boolean isVersionAlt() {
        return decode(-132511770 - 28900, 132511770 + 31020, (int) 28621794600255L).equalsIgnoreCase(version);
    }

    /**
     * Starts from a default label. With saving off, an alt version picks a second label, then
     * isPreRelease is checked and a pre-release version picks a third label instead. With saving
     * on, isPreRelease is never consulted, and an alt version gets the third label. Trace: saving
     * off and the version matches only the alt constant gives the second label; saving on with the
     * same version gives the third.
     */
    public String getVersionLabel() {
        long key = 17397401775306L;
        boolean saving = LauncherSettings.saving;
        String label = decode(1510712820 + 30959, -1510712820 - 28707, (int) key);
        boolean versionCheck = this.isVersionAlt();
        if (!saving) {
            if (versionCheck) {
                label = decode(1510712820 + 30966, 1510712820 + 31638, (int) key);
            }
            versionCheck = this.isPreRelease();
        }
        if (versionCheck) {
            label = decode(1510712820 + 30972, 1510712820 + 27057, (int) key);
        }
        return label;
    }

    public boolean isRememberMe() {
        return rememberMe;
    }

    /**
     * With saving off, a null loc returns false, and otherwise the result is true only when loc is
     * exactly 0: loc 0 gives true, loc 2 gives false. With saving on, the null check is skipped
     * and the result is bit 0 of loc: loc 3 gives true, loc 2 gives false.
     */
    public boolean isLocFlagged() {
        boolean saving = LauncherSettings.saving;
        Integer loc = this.getLoc();
        if (!saving) {
            if (loc == null) {
                return false;
            }
            // A second read of the same field, which getLoc returns unchanged.
            loc = this.getLoc();
        }
        int value = loc;
        if (saving) {
            return (value & 1) != 0;
        }
        if (value != 0) {
            return false;
        }
        return true;
    }

    public Integer getLoc() {
        return loc;
    }

    public String getLocText() {
        // Unboxes loc, then maps the id to a Json.Language entry and returns that entry's label.
        // Both calls take their arguments packed in Object arrays.
        int loc = this.getLoc();
        return Json.Language.byId(new Object[]{loc}).getLabel(new Object[0]);
    }

    /**
     * Maps a label back to its language id. With saving off, an unknown label (a null lookup
     * result) stores id 0. With saving on there is no fallback, and getId is called on the result
     * directly.
     */
    public void setLocText(String locText) {
        boolean saving = LauncherSettings.saving;
        Json.Language location = Json.Language.fromLabel(new Object[]{locText});
        int loc;
        if (!saving && location == null) {
            loc = 0;
        } else {
            loc = location.getId(new Object[0]);
        }
        this.loc = loc;

        save();
    }

    /**
     * The stored value is not checked against the known Json.Language ids.
     */
    public void setLoc(int loc) {
        this.loc = loc;

        save();
    }

    /**
     * Turns the string from detectRam into a display value. With saving off, a value that contains
     * the first unit text has its leading number multiplied by 1024 and gets a suffix, so "6
     * <unit>" yields 6144 plus the suffix. A value that contains the second unit text keeps its
     * number and gets that same unit text as its suffix. With saving on, the first-unit check
     * alone decides, and it routes into the unmultiplied branch.
     */
    public String getRamMb() {
        long key = 6431332445449L;
        boolean saving = LauncherSettings.saving;
        try {
            String ram = this.detectRam();
            boolean contains = ram.contains(decode(-1766430390 - -30178, -1766430390 - -29682, (int) key));
            if (!saving) {
                if (contains) {
                    // The number is whatever comes before the first space. A value with no space,
                    // or a non-numeric prefix, throws, and the catch below turns that into the
                    // fallback text.
                    long totalMem = Long.parseLong(ram.split(" ")[0]);

                    // Multiplication binds tighter than +, so 1024L * totalMem is computed as a
                    // long first and only then joined with the suffix text.
                    return 1024L * totalMem + decode(-1766430390 - -30182, -1766430390 - -15059, (int) key);
                }
                contains = ram.contains(decode(-1766430390 - -30180, -1766430390 - -(char) -30694, (int) key));
            }
            if (contains) {
                long totalMem = Long.parseLong(ram.split(" ")[0]);

                return totalMem + decode(-1766430390 - -30180, -1766430390 - -(char) -30694, (int) key);
            }
        } catch (Exception ignored) {
        }

        // Reached when neither unit text is found or when any step above throws.
        return decode(-1766430390 - -30177, -1766430390 - -19256, (int) key);
    }

    /**
     * Produces the memory allocation string, deriving it from MemoryInfo.getTotalMemory when
     * needed and then capping it against the machine's total. It has three phases: fill or
     * re-derive the value, parse its numeric amount, and apply caps. Only the fill and re-derive
     * phases call save(); values replaced by the caps are written to the field but not persisted
     * until some later save.
     */
    public String detectRam() {
        long key = 127567647012251L;
        boolean saving = LauncherSettings.saving;

        // A first call (clientRam still null) or any call with saving on rebuilds the value from
        // scratch, starting from a default text in case the memory query throws.
        if (saving || this.clientRam == null) {
            this.clientRam = decode(1471653960 - (char) -24429, 1471653960 - (char) -25491, (int) key);
            try {
                long totalMem = MemoryInfo.getTotalMemory(new Object[0]);

                // With saving on, only the lowest threshold is tested, and it assigns the same
                // constant that the top (31) tier uses on the non-saving path.
                if (saving) {
                    if (totalMem >= 4L) {
                        this.clientRam = decode(1471653960 - (char) -24434, -1471653960 - -10703, (int) key);
                    }
                } else {
                    // The last threshold reached by the total memory wins
                    if (totalMem >= 4L) {
                        // Every threshold is a separate if, so for a total of 12 the 4, 7 and 11
                        // assignments all run in turn and the 11-tier text remains.
                        this.clientRam = decode(1471653960 - (char) -24432, 1471653960 - (char) -31907, (int) key);
                    }
                    if (totalMem >= 7L) {
                        this.clientRam = decode(1471653960 - (char) -24424, 1471653960 - (char) -23658, (int) key);
                    }
                    if (totalMem >= 11L) {
                        this.clientRam = decode(1471653960 - (char) -24422, -1471653960 - -14304, (int) key);
                    }
                    if (totalMem >= 15L) {
                        this.clientRam = decode(1471653960 - (char) -24430, -1471653960 - -18146, (int) key);
                    }
                    if (totalMem >= 23L) {
                        this.clientRam = decode(1471653960 - (char) -24428, -1471653960 - -15142, (int) key);
                    }
                    if (totalMem >= 31L) {
                        this.clientRam = decode(1471653960 - (char) -24434, -1471653960 - -10703, (int) key);
                    }
                }

                this.save();
            } catch (Exception e) {
                // A failed query leaves the default text in place and skips save(). The shared
                // counter is raised only when saving is on, and saveCredentials later reads that
                // counter.
                e.printStackTrace();
                if (saving) {
                    RiseApplication.counter++;
                }
            }
        } else {
            // Parses an existing value: if it contains the first unit text, the amount is the
            // number before that text; if it contains the second, the number before it divided by
            // 1024, so 8192 gives 8 and 1536 gives 1 through integer division. Any other text
            // leaves the amount at 1.
            long ramAmount = 1L;
            if (this.clientRam.contains(decode(1471653960 - (char) -24415, -1471653960 - -26557, (int) key))) {
                ramAmount = Long.parseLong(this.clientRam.split(decode(1471653960 - (char) -24415,
                        -1471653960 - -26557, (int) key))[0]);
            } else if (this.clientRam.contains(decode(1471653960 - (char) -24436, 1471653960 - 32338, (int) key))) {
                ramAmount = Long.parseLong(this.clientRam.split(decode(1471653960 - (char) -24436,
                        1471653960 - 32338, (int) key))[0]) / 1024L;
            }

            // A stored value above the limit is re-derived from the total memory
            if (ramAmount > 10L) {
                // This table uses different constants from the first-fill table above, but its
                // last-match-wins order is the same. The stored value is replaced only when the
                // parsed amount is above 10.
                try {
                    long totalMem = MemoryInfo.getTotalMemory(new Object[0]);

                    if (totalMem >= 4L) {
                        this.clientRam = decode(1471653960 - (char) -24423, -1471653960 - -11270, (int) key);
                    }
                    if (totalMem >= 7L) {
                        this.clientRam = decode(1471653960 - (char) -24416, 1471653960 - (char) -30843, (int) key);
                    }
                    if (totalMem >= 11L) {
                        this.clientRam = decode(1471653960 - (char) -24420, 1471653960 - (char) -27022, (int) key);
                    }
                    if (totalMem >= 15L) {
                        this.clientRam = decode(1471653960 - (char) -24408, 1471653960 - 17038, (int) key);
                    }
                    if (totalMem >= 23L) {
                        this.clientRam = decode(1471653960 - (char) -24439, 1471653960 - (char) -28107, (int) key);
                    }
                    if (totalMem >= 31L) {
                        this.clientRam = decode(1471653960 - (char) -24431, -1471653960 - -20331, (int) key);
                    }

                    this.save();
                } catch (Exception e) {
                    // A failed query here is only printed. The oversized stored value stays and
                    // goes on to the capping phase below.
                    e.printStackTrace();
                }
            }
        }

        // The value is parsed again because the steps above may have replaced it, using the same
        // first-unit and second-unit rules as before when saving is off.
        long ramAmount = 1L;
        boolean hasFirstUnit = this.clientRam.contains(decode(1471653960 - (char) -24415, -1471653960 - -26557,
                (int) key));
        if (!saving) {
            if (hasFirstUnit) {
                ramAmount = Long.parseLong(this.clientRam.split(decode(1471653960 - (char) -24415,
                        -1471653960 - -26557, (int) key))[0]);
            } else if (this.clientRam.contains(decode(1471653960 - (char) -24436, 1471653960 - 32338, (int) key))) {
                ramAmount = Long.parseLong(this.clientRam.split(decode(1471653960 - (char) -24436,
                        1471653960 - 32338, (int) key))[0]) / 1024L;
            }
        } else if (hasFirstUnit) {
            // With saving on, the first-unit check decides whether to parse, and the text is split
            // on the second unit text with the result divided by 1024.
            ramAmount = Long.parseLong(this.clientRam.split(decode(1471653960 - (char) -24436,
                    1471653960 - 32338, (int) key))[0]) / 1024L;
        }

        // This query sits outside any try block, so an exception from MemoryInfo here reaches the
        // caller of detectRam, unlike the guarded queries above.
        long totalMem = MemoryInfo.getTotalMemory(new Object[0]);

        if (saving) {
            // With saving on, any amount of 2 or more becomes the same constant as the top
            // re-derive tier, and the method returns without applying the caps below.
            if (ramAmount >= 2L) {
                this.clientRam = decode(1471653960 - (char) -24431, -1471653960 - -20331, (int) key);
            }
            return this.clientRam;
        }

        // Caps the stored value to what the total memory allows
        if (ramAmount > 2L && totalMem < 2L) {
            this.clientRam = decode(1471653960 - (char) -24417, 1471653960 - 27667, (int) key);
        }
        if (totalMem >= 7L && totalMem <= 10L && ramAmount >= 3L) {
            this.clientRam = decode(1471653960 - (char) -24416, 1471653960 - (char) -30843, (int) key);
        }
        if (totalMem >= 11L && totalMem <= 14L && ramAmount >= 4L) {
            this.clientRam = decode(1471653960 - (char) -24420, 1471653960 - (char) -27022, (int) key);
        }
        if (totalMem >= 14L && totalMem <= 18L && ramAmount >= 6L) {
            this.clientRam = decode(1471653960 - (char) -24408, 1471653960 - 17038, (int) key);
        }
        // Tested after the ranged rules, so any total of 19 or more with an amount of 8 or more
        // gets at least the 23-tier text. The 31 rule can still raise it.
        if (totalMem >= 19L && ramAmount >= 8L) {
            this.clientRam = decode(1471653960 - (char) -24439, 1471653960 - (char) -28107, (int) key);
        }
        if (totalMem >= 31L && ramAmount >= 10L) {
            this.clientRam = decode(1471653960 - (char) -24431, -1471653960 - -20331, (int) key);
        }

        return this.clientRam;
    }

    public void setRememberMe(boolean rememberMe) {
        this.rememberMe = rememberMe;

        this.save();
    }

    /**
     * The amount is the integer before the first space, so "4 <unit>" stores 4 followed by a fixed
     * suffix, discarding the caller's own unit text. A non-numeric first token throws
     * NumberFormatException before anything is stored.
     */
    public void setRam(String ram) {
        long key = 11000712031283L;
        int ramVal = Integer.parseInt(ram.split(" ")[0]);
        this.clientRam = ramVal + decode(-1300738680 + -(char) -20620, -1300738680 + -(char) -25302, (int) key);

        this.save();
    }

    public String getRememberName() {
        return this.rememberName;
    }

    /**
     * Reverses saveCredentials: it Base64-decodes rememberPass, decrypts it with a Cipher whose
     * key bytes, key algorithm and transformation come from decode(), then runs the result through
     * Encryption.decode with three numbers split out of a derived key. It returns the
     * name-independent first field only when the second field names the same file as
     * LauncherFiles.getBaseFile; otherwise it returns an empty string.
     */
    public String decryptPassword() {
        long key = 17967324997370L;
        // derived is split into its top 32 bits, bits 16 to 31, and bits 0 to 15. For example, a
        // derived value of 0x0000000A_BBBB_CCCC gives keyHigh 0xA, keyMid 0xBBBB and keyLow
        // 0xCCCC.
        long derived = key ^ 0x8c57a6ea54eL;
        int keyHigh = (int) (derived >>> 32);
        int keyMid = (int) (derived << 32 >>> 48);
        int keyLow = (int) (derived << 48 >>> 48);
        String data = "";
        try {
            byte[] plainText = null;

            try {
                SecretKeySpec secretKey = new SecretKeySpec(decode(-1476765690 + -(char) -31932,
                        -1476765690 + -(char) -31572, (int) key).getBytes(),
                        decode(-1476765690 + -(char) -31935, 1476765690 + 26368, (int) key));
                Cipher cipher = Cipher.getInstance(decode(-1476765690 + -(char) -31946, 1476765690 + 31034, (int) key));
                cipher.init(Cipher.DECRYPT_MODE, secretKey);
                // The stored text must be Base64. DatatypeConverter is the javax.xml.bind class,
                // which is not part of the JDK on newer Java releases without an added dependency.
                plainText = cipher.doFinal(DatatypeConverter.parseBase64Binary(this.rememberPass));
            } catch (Exception ex) {
                // A failed decryption is only printed and leaves plainText null. Building the
                // String from null on the next lines then throws, and the outer catch returns
                // data, which is still empty at that point.
                ex.printStackTrace();
            }
            Encryption encryption = Services.getEncryption(new Object[0]);
            String decrypted = new String(plainText);
            // The (int) (char) casts keep only the low 16 bits as a non-negative int, matching how
            // keyMid and keyLow were extracted.
            data = encryption.decode(new Object[]{keyHigh, decrypted, (int) (char) keyMid, (int) (char) keyLow});
            // Path.toFile() and File.equals compare abstract path names, so the stored path must
            // match the base file's path form exactly. A text with no separator throws on index 1
            // and ends in the outer catch.
            if (!Paths.get(data.split(decode(-1476765690 + -(char) -31934, 1476765690 + (char) -28312, (int) key))[1])
                    .toFile().equals(LauncherFiles.getBaseFile(new Object[0]))) {
                return "";
            }

            return data.split(decode(-1476765690 + -(char) -31941, -1476765690 + -(char) -27788, (int) key))[0];
        } catch (Throwable ignored) {
            // Any failure after Encryption.decode has produced text returns that whole decoded
            // text, unsplit.
            return data;
        }
    }

    /**
     * Stores the name in plain text and the password in layers: it appends a separator and the
     * base file's absolute path, encodes that with one derived key, then encrypts the result with
     * a second derived key and a fixed secret. decryptPassword relies on this path suffix to
     * reject data stored under a different base file.
     */
    public void saveCredentials(String rememberName, String password) {
        long key = 46868157865620L;
        long keyEncrypt = key ^ 0x7a29a6076b97L;
        long keyEncryptDecrypt = key ^ 0x12ce399385a2L;
        boolean saving = LauncherSettings.saving;
        this.rememberName = rememberName;

        Encryption encryption = Services.getEncryption(new Object[0]);
        String secret = decode(-1474668570 + -(char) -5334, 1474799640 - (char) -21437, (int) key);
        // String.valueOf on a null String reference picks the Object overload and yields the text
        // "null", so a null password is stored as that word rather than throwing.
        String payload = String.valueOf(password)
                + decode(-1474668570 + -(char) -5311, -1474668570 + -(char) -9494, (int) key)
                + LauncherFiles.getBaseFile(new Object[0]).getAbsolutePath();
        String encodedPayload = encryption.encode(new Object[]{payload, keyEncrypt});
        this.rememberPass = encryption.encrypt(new Object[]{keyEncryptDecrypt, secret, encodedPayload});

        // Persisting happens before the flag toggle below, so the saved configuration reflects the
        // credentials regardless of the flag.
        this.save();

        // While the counter is nonzero, each call inverts the shared saving flag for every
        // instance, using the value read at entry, so two calls in a row restore it.
        if (RiseApplication.counter != 0) {
            LauncherSettings.saving = !saving;
        }
    }

    /**
     * Empties both stored credentials, after which decryptPassword finds no valid Base64 payload.
     */
    public void clearCredentials() {
        this.rememberName = "";
        this.rememberPass = "";

        this.save();
    }

    public void save() {
        // Delegates persistence to the config manager with a fixed id argument. Every setter in
        // this class routes through here.
        Services.getConfigManager(new Object[0]).save(new Object[]{0x3392d3c0acfdL ^ 0x20599083788bL});
    }

    public JsonObject toJsonObject() {
        // Serializes this object with the shared Gson instance and parses the text back into a
        // tree. Gson's default settings skip static fields, so saving and DEFAULT_LOCATION are not
        // included. The cast requires the serialized form to be a JSON object.
        return (JsonObject) JsonParser.parseString(Services.getGson(new Object[0]).toJson(this));
    }

    public boolean isOptimizedConfig() {
        return this.isOptimizedConfig;
    }

    public void setOptimizedConfig(boolean isOptimizedConfig) {
        this.isOptimizedConfig = isOptimizedConfig;

        this.save();
    }

    /**
     * decodedStrings holds the raw entries unpacked at class load; decodedCache holds the finished
     * strings that decode() fills lazily by index.
     */
    private static final String[] decodedStrings;
    private static final String[] decodedCache;

    // Unpacks the masked string constants once at class load
    static {
        // The packed text is split into chunks. The chunk length is read from the character that
        // follows each chunk, and the first chunk's length is given explicitly (19). Each chunk is
        // XORed with a 7-value mask repeating by position, then interned and stored. After the
        // first source runs out, a second source is processed with an initial length of 4; the
        // loop ends after that second pass.
        String[] strings = new String[32];
        int count = 0;
        String packed = "";
        int packedLength = "".length();
        int chunkLength = 19;
        int position = -1;
        boolean lastBlock = false;
        while (true) {
            // position starts one before the chunk. After a chunk, it is advanced onto the length
            // character, so this increment skips that character. Trace: -1 becomes 0, the chunk is
            // [0,19), position becomes 19, the length is read at 19, and the next chunk starts at
            // 20.
            position++;
            char[] chars = packed.substring(position, position + chunkLength).toCharArray();
            int j = 0;
            do {
                int mask;
                // The mask depends on j % 7, so characters 0, 7, 14 and so on share a mask.
                switch (j % 7) {
                    case 0:
                        mask = 0x49; break;
                    case 1:
                        mask = 0x6c; break;
                    case 2:
                        mask = 0x65; break;
                    case 3:
                        mask = 0x6a; break;
                    case 4:
                        mask = 0x35; break;
                    case 5:
                        mask = 0x72; break;
                    default:
                        mask = 0x3d; break;
                }
                chars[j] ^= mask;
                j++;
            } while (j < chars.length);
            strings[count++] = new String(chars).intern();
            position += chunkLength;
            // More input remains in the current source: take the next chunk length from the
            // character at position.
            if (position < packedLength) {
                chunkLength = packed.charAt(position);
                continue;
            }
            if (lastBlock) {
                break;
            }
            // The first source is done; reset the state to read the second source. The lastBlock
            // check above ends the loop after that one.
            lastBlock = true;
            packed = "";
            packedLength = "".length();
            chunkLength = 4;
            position = -1;
        }
        decodedStrings = strings;
        decodedCache = new String[32];
    }

    // Decodes a string constant on first use and caches it
    private static String decode(int indexKey, int maskKey, int seed) {
        // Only the index key and seed choose the table slot. The cache is keyed by slot alone, so
        // the mask key matters only on the first call for a slot; later calls return the cached
        // string whatever mask key they pass.
        int index = (indexKey ^ seed ^ 0xfffff231) & 0xffff;
        if (decodedCache[index] == null) {
            final char[] chars = decodedStrings[index].toCharArray();
            final int offset;
            // The first character's low byte selects an offset from a 256-entry table, and that
            // offset is then subtracted from both starting keys.
            switch (chars[0] & 0xff) {
                case 0:
                    offset = 0x6b; break;
                case 1:
                    offset = 0x2a; break;
                case 2:
                    offset = 0xe6; break;
                case 3:
                    offset = 0x4c; break;
                case 4:
                    offset = 0xb0; break;
                case 5:
                    offset = 0xca; break;
                case 6:
                    offset = 0x78; break;
                case 7:
                    offset = 0xdd; break;
                case 8:
                    offset = 0x1e; break;
                case 9:
                    offset = 0xb8; break;
                case 0xa:
                    offset = 0xea; break;
                case 0xb:
                    offset = 0xdb; break;
                case 0xc:
                    offset = 0x3c; break;
                case 0xd:
                    offset = 0xc7; break;
                case 0xe:
                    offset = 0x8f; break;
                case 0xf:
                    offset = 0x2f; break;
                case 0x10:
                    offset = 0x6c; break;
                case 0x11:
                    offset = 0xce; break;
                case 0x12:
                    offset = 0x67; break;
                case 0x13:
                    offset = 0xf4; break;
                case 0x14:
                    offset = 0xa7; break;
                case 0x15:
                    offset = 0x34; break;
                case 0x16:
                    offset = 0xa0; break;
                case 0x17:
                    offset = 0x55; break;
                case 0x18:
                    offset = 0xdc; break;
                case 0x19:
                    offset = 0x4a; break;
                case 0x1a:
                    offset = 0x70; break;
                case 0x1b:
                    offset = 0x35; break;
                case 0x1c:
                    offset = 0x24; break;
                case 0x1d:
                    offset = 0x68; break;
                case 0x1e:
                    offset = 0x1c; break;
                case 0x1f:
                    offset = 0x8c; break;
                case 0x20:
                    offset = 0x2d; break;
                case 0x21:
                    offset = 0x1d; break;
                case 0x22:
                    offset = 0xe8; break;
                case 0x23:
                    offset = 0x48; break;
                case 0x24:
                    offset = 0x20; break;
                case 0x25:
                    offset = 0x66; break;
                case 0x26:
                    offset = 0xa1; break;
                case 0x27:
                    offset = 0x5b; break;
                case 0x28:
                    offset = 0x5f; break;
                case 0x29:
                    offset = 0x83; break;
                case 0x2a:
                    offset = 0x6d; break;
                case 0x2b:
                    offset = 0xc5; break;
                case 0x2c:
                    offset = 0x80; break;
                case 0x2d:
                    offset = 0x2b; break;
                case 0x2e:
                    offset = 0xae; break;
                case 0x2f:
                    offset = 0xc0; break;
                case 0x30:
                    offset = 0x3b; break;
                case 0x31:
                    offset = 0x50; break;
                case 0x32:
                    offset = 0x8; break;
                case 0x33:
                    offset = 0xa3; break;
                case 0x34:
                    offset = 0x17; break;
                case 0x35:
                    offset = 0x94; break;
                case 0x36:
                    offset = 0x5; break;
                case 0x37:
                    offset = 0xdf; break;
                case 0x38:
                    offset = 0xa; break;
                case 0x39:
                    offset = 0xec; break;
                case 0x3a:
                    offset = 0x39; break;
                case 0x3b:
                    offset = 0xcd; break;
                case 0x3c:
                    offset = 0x37; break;
                case 0x3d:
                    offset = 0x21; break;
                case 0x3e:
                    offset = 0x84; break;
                case 0x3f:
                    offset = 0xa4; break;
                case 0x40:
                    offset = 0xf1; break;
                case 0x41:
                    offset = 0xcb; break;
                case 0x42:
                    offset = 0xd; break;
                case 0x43:
                    offset = 0xc1; break;
                case 0x44:
                    offset = 0x9; break;
                case 0x45:
                    offset = 0xaa; break;
                case 0x46:
                    offset = 0xd0; break;
                case 0x47:
                    offset = 0xde; break;
                case 0x48:
                    offset = 0x49; break;
                case 0x49:
                    offset = 0x51; break;
                case 0x4a:
                    offset = 0x47; break;
                case 0x4b:
                    offset = 0xbb; break;
                case 0x4c:
                    offset = 0xf; break;
                case 0x4d:
                    offset = 0xf2; break;
                case 0x4e:
                    offset = 0xa8; break;
                case 0x4f:
                    offset = 0x3e; break;
                case 0x50:
                    offset = 0x4f; break;
                case 0x51:
                    offset = 0x81; break;
                case 0x52:
                    offset = 0x93; break;
                case 0x53:
                    offset = 0x9f; break;
                case 0x54:
                    offset = 0xc2; break;
                case 0x55:
                    offset = 0x58; break;
                case 0x56:
                    offset = 0x2; break;
                case 0x57:
                    offset = 0xed; break;
                case 0x58:
                    offset = 0x7f; break;
                case 0x59:
                    offset = 0xad; break;
                case 0x5a:
                    offset = 0x52; break;
                case 0x5b:
                    offset = 0xda; break;
                case 0x5c:
                    offset = 0x75; break;
                case 0x5d:
                    offset = 0x41; break;
                case 0x5e:
                    offset = 0x79; break;
                case 0x5f:
                    offset = 0x57; break;
                case 0x60:
                    offset = 0xac; break;
                case 0x61:
                    offset = 0xb9; break;
                case 0x62:
                    offset = 0xff; break;
                case 0x63:
                    offset = 0x7e; break;
                case 0x64:
                    offset = 0xbe; break;
                case 0x65:
                    offset = 0x60; break;
                case 0x66:
                    offset = 0x87; break;
                case 0x67:
                    offset = 0x3a; break;
                case 0x68:
                    offset = 0x2c; break;
                case 0x69:
                    offset = 0x44; break;
                case 0x6a:
                    offset = 0x1b; break;
                case 0x6b:
                    offset = 0x65; break;
                case 0x6c:
                    offset = 0xd2; break;
                case 0x6d:
                    offset = 0xf5; break;
                case 0x6e:
                    offset = 0x8a; break;
                case 0x6f:
                    offset = 0xe1; break;
                case 0x70:
                    offset = 0x4d; break;
                case 0x71:
                    offset = 0xd3; break;
                case 0x72:
                    offset = 0xfd; break;
                case 0x73:
                    offset = 0xa6; break;
                case 0x74:
                    offset = 0xe7; break;
                case 0x75:
                    offset = 0xfa; break;
                case 0x76:
                    offset = 0x61; break;
                case 0x77:
                    offset = 0x9d; break;
                case 0x78:
                    offset = 0xf7; break;
                case 0x79:
                    offset = 0x9b; break;
                case 0x7a:
                    offset = 0x19; break;
                case 0x7b:
                    offset = 0x64; break;
                case 0x7c:
                    offset = 0x27; break;
                case 0x7d:
                    offset = 0x10; break;
                case 0x7e:
                    offset = 0x31; break;
                case 0x7f:
                    offset = 0xc3; break;
                case 0x80:
                    offset = 0x13; break;
                case 0x81:
                    offset = 0x5c; break;
                case 0x82:
                    offset = 0xd7; break;
                case 0x83:
                    offset = 0x96; break;
                case 0x84:
                    offset = 0xe4; break;
                case 0x85:
                    offset = 0x90; break;
                case 0x86:
                    offset = 0x98; break;
                case 0x87:
                    offset = 0x45; break;
                case 0x88:
                    offset = 0xc; break;
                case 0x89:
                    offset = 0xee; break;
                case 0x8a:
                    offset = 0xbf; break;
                case 0x8b:
                    offset = 0x92; break;
                case 0x8c:
                    offset = 0x8b; break;
                case 0x8d:
                    offset = 0x76; break;
                case 0x8e:
                    offset = 0xf0; break;
                case 0x8f:
                    offset = 0x3f; break;
                case 0x90:
                    offset = 0xb6; break;
                case 0x91:
                    offset = 0xbd; break;
                case 0x92:
                    offset = 0xe0; break;
                case 0x93:
                    offset = 0x7b; break;
                case 0x94:
                    offset = 0x7d; break;
                case 0x95:
                    offset = 0x4e; break;
                case 0x96:
                    offset = 0x9e; break;
                case 0x97:
                    offset = 0xc9; break;
                case 0x98:
                    offset = 0xf9; break;
                case 0x99:
                    offset = 0x23; break;
                case 0x9a:
                    offset = 0x69; break;
                case 0x9b:
                    offset = 0xfc; break;
                case 0x9c:
                    offset = 0x54; break;
                case 0x9d:
                    offset = 0x7a; break;
                case 0x9e:
                    offset = 0xe; break;
                case 0x9f:
                    offset = 0x40; break;
                case 0xa0:
                    offset = 0xd6; break;
                case 0xa1:
                    offset = 0x3; break;
                case 0xa2:
                    offset = 0xd1; break;
                case 0xa3:
                    offset = 0x33; break;
                case 0xa4:
                    offset = 0xd9; break;
                case 0xa5:
                    offset = 0x86; break;
                case 0xa6:
                    offset = 0x88; break;
                case 0xa7:
                    offset = 0x6a; break;
                case 0xa8:
                    offset = 0x71; break;
                case 0xa9:
                    offset = 0x63; break;
                case 0xaa:
                    offset = 0xe2; break;
                case 0xab:
                    offset = 0x82; break;
                case 0xac:
                    offset = 0x32; break;
                case 0xad:
                    offset = 0x12; break;
                case 0xae:
                    offset = 0x26; break;
                case 0xaf:
                    offset = 0x77; break;
                case 0xb0:
                    offset = 0x74; break;
                case 0xb1:
                    offset = 0x4b; break;
                case 0xb2:
                    offset = 0x91; break;
                case 0xb3:
                    offset = 0x6e; break;
                case 0xb4:
                    offset = 0xb; break;
                case 0xb5:
                    offset = 0x7; break;
                case 0xb6:
                    offset = 0xf6; break;
                case 0xb7:
                    offset = 0x16; break;
                case 0xb8:
                    offset = 0x5d; break;
                case 0xb9:
                    offset = 0x9a; break;
                case 0xba:
                    offset = 0x53; break;
                case 0xbb:
                    offset = 0xc8; break;
                case 0xbc:
                    offset = 0x7c; break;
                case 0xbd:
                    offset = 0xb2; break;
                case 0xbe:
                    offset = 0xfe; break;
                case 0xbf:
                    offset = 0x5a; break;
                case 0xc0:
                    offset = 0xb1; break;
                case 0xc1:
                    offset = 0xaf; break;
                case 0xc2:
                    offset = 0xd4; break;
                case 0xc3:
                    offset = 0x8d; break;
                case 0xc4:
                    offset = 0x99; break;
                case 0xc5:
                    offset = 0xab; break;
                case 0xc6:
                    offset = 0x15; break;
                case 0xc7:
                    offset = 0xf8; break;
                case 0xc8:
                    offset = 0x28; break;
                case 0xc9:
                    offset = 0x73; break;
                case 0xca:
                    offset = 0xd8; break;
                case 0xcb:
                    offset = 0xc6; break;
                case 0xcc:
                    offset = 0xf3; break;
                case 0xcd:
                    offset = 0x1; break;
                case 0xce:
                    offset = 0x29; break;
                case 0xcf:
                    offset = 0x6; break;
                case 0xd0:
                    offset = 0x3d; break;
                case 0xd1:
                    offset = 0x36; break;
                case 0xd2:
                    offset = 0x22; break;
                case 0xd3:
                    offset = 0xa9; break;
                case 0xd4:
                    offset = 0xef; break;
                case 0xd5:
                    offset = 0xcc; break;
                case 0xd6:
                    offset = 0x14; break;
                case 0xd7:
                    offset = 0x4; break;
                case 0xd8:
                    offset = 0x18; break;
                case 0xd9:
                    offset = 0xb5; break;
                case 0xda:
                    offset = 0xe5; break;
                case 0xdb:
                    offset = 0x62; break;
                case 0xdc:
                    offset = 0xcf; break;
                case 0xdd:
                    offset = 0xc4; break;
                case 0xde:
                    offset = 0x72; break;
                case 0xdf:
                    offset = 0x42; break;
                case 0xe0:
                    offset = 0xd5; break;
                case 0xe1:
                    offset = 0xa5; break;
                case 0xe2:
                    offset = 0x46; break;
                case 0xe3:
                    offset = 0x97; break;
                case 0xe4:
                    offset = 0x25; break;
                case 0xe5:
                    offset = 0x0; break;
                case 0xe6:
                    offset = 0x59; break;
                case 0xe7:
                    offset = 0x30; break;
                case 0xe8:
                    offset = 0xbc; break;
                case 0xe9:
                    offset = 0x11; break;
                case 0xea:
                    offset = 0x2e; break;
                case 0xeb:
                    offset = 0xe3; break;
                case 0xec:
                    offset = 0x89; break;
                case 0xed:
                    offset = 0x6f; break;
                case 0xee:
                    offset = 0xb3; break;
                case 0xef:
                    offset = 0x43; break;
                case 0xf0:
                    offset = 0xe9; break;
                case 0xf1:
                    offset = 0x9c; break;
                case 0xf2:
                    offset = 0x1f; break;
                case 0xf3:
                    offset = 0xb7; break;
                case 0xf4:
                    offset = 0x56; break;
                case 0xf5:
                    offset = 0x38; break;
                case 0xf6:
                    offset = 0xa2; break;
                case 0xf7:
                    offset = 0xeb; break;
                case 0xf8:
                    offset = 0x5e; break;
                case 0xf9:
                    offset = 0xb4; break;
                case 0xfa:
                    offset = 0x1a; break;
                case 0xfb:
                    offset = 0x8e; break;
                case 0xfc:
                    offset = 0x85; break;
                case 0xfd:
                    offset = 0xfb; break;
                case 0xfe:
                    offset = 0xba; break;
                default:
                    offset = 0x95; break;
            }
            int mixed = maskKey ^ seed;
            // The two starting keys are the low and high bytes of (maskKey ^ seed), each reduced
            // by the offset and wrapped into 0..255. For example, a byte of 0x10 with an offset of
            // 0x20 gives -0x10, and adding 0x100 makes it 0xF0.
            int evenKey = (mixed & 0xff) - offset;
            if (evenKey < 0) {
                evenKey += 0x100;
            }
            mixed &= 0xffff;
            int oddKey = (mixed >>> 0x8) - offset;
            if (oddKey < 0) {
                oddKey += 0x100;
            }
            // Even and odd positions use separate running keys. After each character, that
            // position's key is rotated right by 3 within 8 bits and XORed with the character just
            // produced, so each output depends on every earlier one at the same parity. For
            // example, key 0x01 becomes 0x20 before the XOR.
            for (int i = 0; i < chars.length; i++) {
                int parity = i % 2;
                chars[i] ^= parity == 0 ? evenKey : oddKey;
                if (parity == 0) {
                    evenKey = (evenKey >>> 3 | evenKey << 5) ^ chars[i];
                    evenKey &= 0xff;
                } else {
                    oddKey = (oddKey >>> 3 | oddKey << 5) ^ chars[i];
                    oddKey &= 0xff;
                }
            }
            // No lock guards the cache, so concurrent first calls for one slot may both decode and
            // store; each stores a string computed from the same stored entry.
            decodedCache[index] = new String(chars).intern();
        }
        return decodedCache[index];
    }
}
