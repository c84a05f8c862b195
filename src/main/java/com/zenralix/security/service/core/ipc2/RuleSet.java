/*
 * Holds two repeated lists of sub-messages, rules and tags, with no presence bits. a(e) caches the
 * size through b(), then passes each entry, cast to o, to output with field number 1 for rules and
 * 2 for tags, in list order. isInitialized holds only when every Rule in rules and every Tag in
 * tags is initialized; empty lists pass.
 */
package com.zenralix.security.service.core.ipc2;

import com.a.a.e;
import com.a.a.h;
import com.a.a.o;
import java.io.IOException;
import java.util.Collections;
import java.util.List;

public final class RuleSet extends h {
    private static final RuleSet DEFAULT_INSTANCE = new RuleSet((byte) 0);
    List rules;
    List tags;
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;

    static {
        // The default instance starts with immutable empty lists, so it writes nothing and reports
        // itself initialized.
        RuleSet.DEFAULT_INSTANCE.rules = Collections.emptyList();
        RuleSet.DEFAULT_INSTANCE.tags = Collections.emptyList();
    }

    private RuleSet() {
        super((byte) 0);
    }

    private RuleSet(byte unused) {
    }

    RuleSet(char unused) {
        this();
    }

    // 创建指定RuleSet的定制构造类
    public static RuleSetBuilder newBuilder(RuleSet other) {
        return new RuleSetBuilder().mergeFrom(other);
    }

    // 获取默认实例
    public static RuleSet getDefaultInstance() {
        return RuleSet.DEFAULT_INSTANCE;
    }

    // 创建默认的构造器
    public static RuleSetBuilder newBuilder() {
        return new RuleSetBuilder();
    }

    // 写出rules和tags
    @Override
    public final void a(e output) throws IOException {
        this.b();

        for(int i = 0; i < this.rules.size(); ++i) {
            output.a(1, ((o)this.rules.get(i)));
        }

        for(int i = 0; i < this.tags.size(); ++i) {
            output.a(2, ((o)this.tags.get(i)));
        }
    }

    @Override
    public final int b() {
        int serializedSize = this.memoizedSerializedSize;
        if(serializedSize == -1) {
            int result = 0;
            for(int i = 0; i < this.rules.size(); ++i) {
                result += e.b(1, ((o)this.rules.get(i)));
            }

            // tagsSize continues from the rules total, so the cached value covers both lists; for
            // example, rules summing to 20 and tags to 7 give 27.
            int tagsSize = result;
            for(int i = 0; i < this.tags.size(); ++i) {
                tagsSize += e.b(2, ((o)this.tags.get(i)));
            }

            this.memoizedSerializedSize = tagsSize;
            return tagsSize;
        }

        return serializedSize;
    }

    public final boolean isInitialized() {
        byte b = this.memoizedIsInitialized;
        if(b == -1) {
            for(int i = 0; i < this.rules.size(); ++i) {
                // Entries here must be Rule and Tag objects, while writing only needs them to be
                // o; any other type throws ClassCastException.
                if(!((Rule) (this.rules.get(i))).isInitialized()) {
                    this.memoizedIsInitialized = 0;
                    return false;
                }
            }

            for(int i = 0; i < this.tags.size(); ++i) {
                if(!((Tag) (this.tags.get(i))).isInitialized()) {
                    this.memoizedIsInitialized = 0;
                    return false;
                }
            }

            this.memoizedIsInitialized = 1;
            return true;
        }

        // A cached 1 returns true and a cached 0 returns false.
        return b == 1;
    }
}
