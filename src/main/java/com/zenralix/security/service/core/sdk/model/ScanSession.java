package com.zenralix.security.service.core.sdk.model;

import com.google.protobuf.InvalidProtocolBufferException;
import com.zenralix.security.service.core.ipc2.Verdict;
import com.zenralix.security.service.core.ipc2.VerdictRules;

import java.util.HashSet;

/**
 * Editable copy of a package's adware record. The four sets hold the ids (Integer) and extras
 * (String) added or removed since the last reset; nothing edits ids or extras, so they stay empty.
 */
public final class ScanSession {
    private VerdictRules current;
    private boolean changed;
    private HashSet addedPackages = new HashSet();
    private HashSet updatedPackages = new HashSet();
    private HashSet removedPackages = new HashSet();
    private HashSet failedPackages = new HashSet();

    public ScanSession(byte[] data) throws InvalidProtocolBufferException {
        this(VerdictRules.parseFrom(data));
    }

    public ScanSession(VerdictRules rules) {
        current = rules;
    }

    public final void setStatus(Verdict verdict) {
        current = current.toBuilder().setVerdict(verdict).build();
        changed = true;
    }

    public final VerdictRules getCurrent() {
        return current;
    }

    public final boolean isChanged() {
        return changed;
    }

    public final HashSet getAddedPackages() {
        return addedPackages;
    }

    public final HashSet getUpdatedPackages() {
        return updatedPackages;
    }

    public final HashSet getRemovedPackages() {
        return removedPackages;
    }

    public final HashSet getFailedPackages() {
        return failedPackages;
    }

    public final void reset() {
        changed = false;
        addedPackages.clear();
        updatedPackages.clear();
        removedPackages.clear();
        failedPackages.clear();
    }
}
