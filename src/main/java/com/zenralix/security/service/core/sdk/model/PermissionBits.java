package com.zenralix.security.service.core.sdk.model;

import com.google.protobuf.InvalidProtocolBufferException;
import com.zenralix.security.service.core.Permission;
import com.zenralix.security.service.core.ipc2.FlagBits;
import com.zenralix.security.service.core.ipc2.FlagSnapshot;

/**
 * Editable copy of a FlagSnapshot: trusted, the mask of permission ids, two level bits per
 * permission at twice its bit index, and whether the user has set a level. The change fields
 * record what was edited since the last reset, for SDKBridge.savePermissionState.
 */
public final class PermissionBits {
    private boolean trusted;
    private int mask;
    private long states;
    private boolean userConfigured;
    private boolean dirty;
    private int explicitFlags;
    private int changedFlags;

    public PermissionBits(byte[] data) throws InvalidProtocolBufferException {
        this(FlagSnapshot.parseFrom(data));
    }

    public PermissionBits(FlagSnapshot snapshot) {
        FlagBits bits = FlagSnapshot.newBuilder();
        bits.mergeFrom(snapshot);
        trusted = snapshot.isTrusted();
        mask = snapshot.getPermissionMask();
        states = bits.getPermissionStates();
        userConfigured = bits.isUserConfigured();
    }

    public final boolean hasFlag(int id) {
        return (mask & id) != 0;
    }

    public final boolean hasFlagFor(Permission permission) {
        return hasFlag(permission.getLevel());
    }

    public final void addFlag(int id) {
        mask |= id;
        explicitFlags |= id;
    }

    public final boolean isTrusted() {
        return trusted;
    }

    public final void setTrusted(boolean trusted) {
        this.trusted = trusted;
        dirty = true;
    }

    /**
     * 1 deny, 2 prompt, 3 allow. A permission with no stored level (0) takes the default level of
     * its catalogue entry, so an unset op follows the default action.
     */
    public final int getLevel(int id) {
        int level = (int) (states >>> (2 * Integer.numberOfTrailingZeros(id))) & 3;
        if (level == 0) {
            Permission permission = Permission.getAll().getPermission(id);
            if (permission != null) {
                level = permission.getDefaultLevel();
            }
        }
        return level;
    }

    public final int getLevelFor(Permission permission) {
        return getLevel(permission.getLevel());
    }

    public final void setLevel(int id, int level) {
        int offset = 2 * Integer.numberOfTrailingZeros(id);
        states = (states & ~(3L << offset)) | ((level & 3L) << offset);
        userConfigured = true;
        changedFlags |= id;
    }

    public final int getPermissionMask() {
        return mask;
    }

    public final byte[] serialize() {
        return FlagSnapshot.newBuilder().setTrusted(trusted).setPermissionMask(mask).setPermissionStates(states)
                .setUserConfigured(userConfigured).build().toByteArray();
    }

    public final boolean isDirty() {
        return dirty;
    }

    public final int getExplicitFlags() {
        return explicitFlags;
    }

    /**
     * Bits removed from the mask; nothing removes one, so this stays 0.
     */
    public final int getDefaultFlags() {
        return 0;
    }

    public final int getChangedFlags() {
        return changedFlags;
    }

    public final void reset() {
        dirty = false;
        explicitFlags = 0;
        changedFlags = 0;
    }
}
