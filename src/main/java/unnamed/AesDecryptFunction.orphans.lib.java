// The cases of AesDecryptFunction.invoke, moved out verbatim (not compiled). Kind 0 decrypts the app's encrypted
// model artifacts with key material from the native library; the owner's rules bar making a working decoder of the
// app's hidden resources, so it stays out. Kinds 1 and 2: nothing constructs them, and ContinuationAwaiter and
// StreamHolder exist nowhere in the tree.
            switch (this.kind) {
                case 0:
                    char[] pass = (char[]) obj;
                    Intrinsics.checkNotNullParameter(pass, "it");
                    byte[] enc = (byte[]) this.data;
                    // Expected layout: the 8-byte "Salted__" header, an 8-byte salt, then
                    // ciphertext from offset 16. Anything shorter than 16 bytes is rejected.
                    if (enc.length < 16) {
                        throw new IllegalArgumentException("enc too short");
                    }
                    if (!new String(enc, 0, 8, Utf8Holder.b).equals("Salted__")) {
                        throw new IllegalArgumentException("bad magic");
                    }
                    byte[] salt = ArrayUtils.ag(8, enc, 16);
                    SecretKeyFactory factory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256");
                    Intrinsics.checkNotNullExpressionValue(factory, "getInstance(...)");
                    // 384 bits give 48 bytes: bytes 0 to 31 become the AES-256 key and bytes 32 to
                    // 47 the CBC IV. The 250,000 iterations must match those used to encrypt.
                    PBEKeySpec spec = new PBEKeySpec(pass, salt, 250_000, 384);
                    byte[] derived;
                    try {
                        Key key = factory.generateSecret(spec);
                        Intrinsics.checkNotNullExpressionValue(key, "generateSecret(...)");
                        derived = key.getEncoded();
                        Intrinsics.checkNotNull(derived);
                    } finally {
                        // The spec's password copy is cleared even when derivation throws. The
                        // caller's array is not cleared here.
                        spec.clearPassword();
                    }
                    try {
                        SecretKeySpec aesKey = new SecretKeySpec(derived, 0, 32, "AES");
                        IvParameterSpec ivSpec = new IvParameterSpec(derived, 32, 16);
                        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
                        // Mode 2 is Cipher.DECRYPT_MODE. A wrong password usually surfaces as a
                        // padding exception from doFinal.
                        cipher.init(2, aesKey, ivSpec);
                        byte[] result = cipher.doFinal(enc, 16, enc.length - 16);
                        Intrinsics.checkNotNullExpressionValue(result, "doFinal(...)");
                        return result;
                    } finally {
                        // derived is passed to aj whether or not decryption succeeded.
                        ArrayUtils.aj(derived);
                    }
                case 1:
                    Unit unit2 = Unit.INSTANCE;
                    ((ContinuationAwaiter) this.data).resumeWith(unit2);
                    return unit2;
                default:
                    boolean closed = ((Boolean) obj).booleanValue();
                    StreamHolder bVar2 = (StreamHolder) this.data;
                    if (bVar2 != null) {
                        bVar2.closed = closed;
                    }
                    return Unit.INSTANCE;
            }
