/*
 * Holds a fixed array of signing certificates, one of each lazily held kind.
 */
package app.gms;

public final class KnownCertificates {

    public static final SigningCertificate[] certificates = new SigningCertificate[]{
            new FirstKnownCertificate(SigningCertificate.toBytes("")),
            new SecondKnownCertificate(SigningCertificate.toBytes(""))
    };
}
