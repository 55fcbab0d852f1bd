package com.garlavia.managers.amazonS3;

import com.amazonaws.HttpMethod;
import com.amazonaws.auth.AWSCredentials;
import com.amazonaws.auth.BasicAWSCredentials;
import com.amazonaws.regions.Region;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.model.GeneratePresignedUrlRequest;
import com.scottyab.aescrypt.AESCrypt;

import java.net.URL;
import java.security.GeneralSecurityException;
import java.util.Date;

/**
 * Class to hold the instance of Amazon S3 and generate signed urls to download objects from
 */
public class S3Manager {

    /**
     * Built once and reused; stays null while the keys cannot be decrypted.
     */
    private static AmazonS3Client sS3Client;

    /**
     * Method to create the amazon S3 client if it is not created yet
     *
     */
    public static void getS3Client() {
        String key;
        String secret = null;

        try {
            // A GeneralSecurityException on either decrypt leaves key null, so no client is built.
            key = AESCrypt.decrypt("com.garlavia", "YOUR_ENCRYPTED_ACCESS_KEY");
            secret = AESCrypt.decrypt("com.garlavia", "YOUR_ENCRYPTED_SECRET_KEY");
        } catch (GeneralSecurityException e) {
            key = null;
            e.printStackTrace();
        }

        // Leaves sS3Client unchanged, and generatePreSignedUrl then returns null.
        if (key == null || secret == null) {
            return;
        }

        // Create an S3 client
        if (sS3Client == null) {
            AWSCredentials credentials = new BasicAWSCredentials(key, secret);
            sS3Client = new AmazonS3Client(credentials);

            // URLs are signed against this region.
            Region usWest1 = Region.getRegion(Regions.fromName("us-west-1"));
            sS3Client.setRegion(usWest1);
        }
    }

    /**
     * Method to generate the signed URL given the object key.
     *
     * @param objectKey of the object in the amazon bucket
     * @return URL to access the object
     */
    public static URL generatePreSignedUrl(String objectKey) {
        S3Manager.getS3Client();
        // Callers must handle a null URL when no client exists.
        if (sS3Client == null) {
            return null;
        }

        /**
         * The signed URL expires one hour from now
         */
        java.util.Date expiration = new java.util.Date();
        long msec = expiration.getTime();
        // 1000 * 60 * 60 = 3,600,000 ms added to now, well within int range.
        msec += 1000 * 60 * 60; // 1 hour.
        expiration.setTime(msec);

        /**
         * Generate pre-signed URL.
         */
        GeneratePresignedUrlRequest generatePresignedUrlRequest = new GeneratePresignedUrlRequest("wizard-image-prod-output", objectKey).withMethod(HttpMethod.GET).withExpiration(expiration);
        // Signing happens locally; the URL allows GET only until the expiration.
        return sS3Client.generatePresignedUrl(generatePresignedUrlRequest);
    }
}
