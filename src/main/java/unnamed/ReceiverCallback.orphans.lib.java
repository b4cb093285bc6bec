// App code moved verbatim out of ReceiverCallback.java (not compiled): cases 0, 4 and 8 and their helpers,
// uncalled (the tree builds ReceiverCallback only with caseId 6) and needing ActivationOwner, ErrorSink and
// AndroidKeyStore, which exist nowhere in the tree.
package unnamed;

final class ReceiverCallbackOrphans {
    /**
     * Returns the AES key stored under "session_credentials_v1". It returns null when the key is
     * absent and the Boolean argument is false. A null argument fails on unboxing, and that
     * exception is rethrown unchanged.
     */
    private Object loadOrCreateSessionKey(Object obj) {
        try {
            boolean createIfMissing = (Boolean) obj;
            SecretKey generatedKey;
            // The lookup and the generation share one lock on the receiver, so two concurrent
            // callers cannot both see "missing" and each create a key under the same alias.
            synchronized ((AndroidKeyStore) this.receiver) {
                KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
                SecretKey existingKey = null;
                // An AndroidKeyStore instance must be loaded before any entry can be read; it
                // takes no stream or password.
                keyStore.load(null);
                Key key = keyStore.getKey("session_credentials_v1", null);
                // An entry under the alias that is not a SecretKey counts as missing, so with
                // createIfMissing it is replaced by a newly generated key.
                if (key instanceof SecretKey) {
                    existingKey = (SecretKey) key;
                }
                if (existingKey != null || !createIfMissing) {
                    return existingKey;
                }
                KeyGenerator keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
                // Purpose 3 is PURPOSE_ENCRYPT | PURPOSE_DECRYPT. GCM is a stream mode, so it is
                // paired with NoPadding.
                keyGenerator.init(new KeyGenParameterSpec.Builder("session_credentials_v1", 3).setKeySize(256)
                        .setBlockModes("GCM").setEncryptionPaddings("NoPadding").build());
                generatedKey = keyGenerator.generateKey();
            }
            return generatedKey;
        } catch (Throwable e) {
            // Checked keystore exceptions propagate as thrown, without wrapping.
            throw sneakyThrow(e);
        }
    }

    public final Object invoke(Object obj) {
        switch (this.caseId) {
            case 0: {
                // True activates the owner. False launches one coroutine per active item, but only
                // while animatedValue is set, then always clears the set and deactivates.
                boolean active = (Boolean) obj;
                ActivationOwner owner = (ActivationOwner) this.receiver;
                if (active) {
                    owner.activate();
                } else {
                    LazyAnimatableValue animatedValue = owner.animatedValue;
                    PackedHashSet activeItems = owner.activeItems;
                    if (animatedValue != null) {
                        Object[] elements = activeItems.elements;
                        long[] metadata = activeItems.metadata;
                        // The metadata array holds one word per group of eight slots plus one
                        // trailing word, so the last group scanned is length - 2. A lastGroup
                        // below zero means there are no groups to scan.
                        int lastGroup = metadata.length - 2;
                        if (lastGroup >= 0) {
                            int group = 0;
                            while (true) {
                                long word = metadata[group];
                                // each metadata byte below 0x80 marks an occupied slot, eight slots per word
                                if ((((~word) << 7) & word & (-9187201950435737472L)) != -9187201950435737472L) {
                                    // Yields 8 while group < lastGroup, because the negative
                                    // difference inverts to a non-negative value and shifts to 0.
                                    // At group == lastGroup it yields 7, and the loop then stops
                                    // after this group.
                                    int slotCount = 8 - ((~(group - lastGroup)) >>> 31);
                                    for (int slot = 0; slot < slotCount; slot++) {
                                        if ((255L & word) < 128L) {
                                            // Slot index is group * 8 + slot, e.g. group 2, slot 5
                                            // -> element 21.
                                            LongValue item = (LongValue) elements[(group << 3) + slot];
                                            CoroutineLauncher.launch(owner.coroutineScope(), null, null, new ItemLaunchBlock(owner, item, null), 3);
                                        }
                                        word >>= 8;
                                    }
                                    if (slotCount != 8) {
                                        break;
                                    }
                                }
                                if (group == lastGroup) {
                                    break;
                                }
                                group++;
                            }
                        }
                    }
                    activeItems.clear();
                    owner.deactivate();
                }
                return UnitValue.INSTANCE;
            }
            case 4: {
                Throwable error = (Throwable) obj;
                ((ErrorSink) this.receiver).onError(error);
                return UnitValue.INSTANCE;
            }
            case 8:
                return loadOrCreateSessionKey(obj);
        }
    }

    /**
     * Rethrows any Throwable, checked or not, without wrapping or declaring it. The return type
     * lets callers write `throw sneakyThrow(e)` so the compiler sees the branch end.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
