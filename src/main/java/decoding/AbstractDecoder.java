/*
 * Base decoder that reads values through the kotlinx.serialization Decoder interface and also
 * declares abstract hooks for typefaces, views, file paths and serializer lookup. Subclasses must
 * supply the byte, short, int and long reads. The other primitive reads and the enum read throw
 * through throwUnsupported unless a subclass overrides them. The per-element reads that take a
 * descriptor and index ignore both and forward to the matching primitive read, and nested
 * structures reuse this same instance, so a subclass decodes one flat sequence of values in call
 * order.
 */
package decoding;

import R7.x_2;

import android.graphics.Typeface;
import android.view.View;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;

import s8.v0_2;

public abstract class AbstractDecoder implements X5.b_2, Decoder, r8.a_2 {
    public AbstractDecoder() {
    }

    public AbstractDecoder(int i) {
    }

    public abstract void applyTypeface(Typeface typeface, boolean synchronous);

    public abstract KSerializer findPolymorphicSerializer(X7.b_2 kClass, Object obj);

    public abstract KSerializer findSerializerWithArgs(X7.b_2 kClass, List list);

    public abstract o8.b_2 findSerializer(X7.b_2 kClass, String str);

    public abstract String[] filePaths();

    public abstract boolean hasNextElement();

    public abstract int indexOfElement(int index);

    public abstract void setVisibilityFlag(int flag);

    public abstract boolean hasView();

    @Override
    public abstract byte A();

    @Override
    public abstract short C();

    @Override
    public abstract int l();

    @Override
    public abstract long p();

    /**
     * throwUnsupported always throws, so the trailing throw null is never reached and only lets
     * the method end without a return value.
     */
    @Override
    public char f() {
        throwUnsupported();
        throw null;
    }

    @Override
    public String o() {
        throwUnsupported();
        throw null;
    }

    @Override // X5.b_2
    public ArrayList e() {
        ArrayList arrayList = new ArrayList();
        for (final String str : filePaths()) {
            File datafile = new File(str);
            try {
                if (datafile.exists() && datafile.canRead()) {
                    arrayList.add(datafile);
                }
            } catch (SecurityException unused) {
            }
        }
        return arrayList;
    }

    public abstract View viewAt(int id);

    /**
     * Never returns normally: it always throws o8.j_2. Every default read that calls it therefore
     * fails for a subclass that has not overridden that read.
     */
    public void throwUnsupported() {
        StringBuilder sb = new StringBuilder();
        sb.append(x_2.a(getClass()));
        sb.append(" can't retrieve untyped values");
        throw new o8.j_2(sb.toString());
    }

    @Override
    public Decoder B(v0_2 descriptor, int index) {
        R7.k_2.f(descriptor, "descriptor");
        return w(descriptor.k(index));
    }

    @Override
    public double E() {
        throwUnsupported();
        throw null;
    }

    @Override
    public float D() {
        throwUnsupported();
        throw null;
    }

    @Override
    public Object F(SerialDescriptor serialDescriptor, int index, o8.b_2 deserializer, Object obj) {
        R7.k_2.f(serialDescriptor, "descriptor");
        R7.k_2.f(deserializer, "deserializer");
        // Decodes the value when the deserializer's descriptor answers true to c() or when t()
        // does. Because t() returns true here, this always decodes unless a subclass overrides
        // t(), and obj is never used.
        return (deserializer.getDescriptor().c() || t()) ? i(deserializer) : null;
    }

    @Override
    public byte G(v0_2 descriptor, int index) {
        R7.k_2.f(descriptor, "descriptor");
        return A();
    }

    @Override
    public void a(SerialDescriptor serialDescriptor) {
        R7.k_2.f(serialDescriptor, "descriptor");
    }

    /**
     * Structures are not given a separate decoder; the same instance keeps reading, and a() does
     * nothing, so begin and end calls keep no state.
     */
    @Override
    public r8.a_2 c(SerialDescriptor serialDescriptor) {
        R7.k_2.f(serialDescriptor, "descriptor");
        return this;
    }

    @Override
    public boolean d() {
        throwUnsupported();
        throw null;
    }

    @Override
    public int g(SerialDescriptor serialDescriptor) {
        R7.k_2.f(serialDescriptor, "enumDescriptor");
        throwUnsupported();
        throw null;
    }

    @Override
    public short h(v0_2 descriptor, int index) {
        R7.k_2.f(descriptor, "descriptor");
        return C();
    }

    @Override
    public Object i(o8.b_2 deserializer) {
        R7.k_2.f(deserializer, "deserializer");
        return deserializer.deserialize(this);
    }

    @Override
    public char j(v0_2 descriptor, int index) {
        R7.k_2.f(descriptor, "descriptor");
        return f();
    }

    @Override
    public int m(SerialDescriptor serialDescriptor, int index) {
        R7.k_2.f(serialDescriptor, "descriptor");
        return l();
    }

    @Override
    public long n(v0_2 descriptor, int index) {
        R7.k_2.f(descriptor, "descriptor");
        return p();
    }

    @Override
    public boolean q(SerialDescriptor serialDescriptor, int index) {
        R7.k_2.f(serialDescriptor, "descriptor");
        return d();
    }

    @Override
    public double r(v0_2 descriptor, int index) {
        R7.k_2.f(descriptor, "descriptor");
        return E();
    }

    @Override
    public String s(SerialDescriptor serialDescriptor, int index) {
        R7.k_2.f(serialDescriptor, "descriptor");
        return o();
    }

    @Override
    public boolean t() {
        return true;
    }

    @Override
    public Decoder w(SerialDescriptor serialDescriptor) {
        R7.k_2.f(serialDescriptor, "descriptor");
        return this;
    }

    @Override
    public float y(v0_2 descriptor, int index) {
        R7.k_2.f(descriptor, "descriptor");
        return D();
    }

    @Override
    public Object z(SerialDescriptor serialDescriptor, int index, o8.b_2 deserializer, Object obj) {
        R7.k_2.f(serialDescriptor, "descriptor");
        R7.k_2.f(deserializer, "deserializer");
        return i(deserializer);
    }
}
