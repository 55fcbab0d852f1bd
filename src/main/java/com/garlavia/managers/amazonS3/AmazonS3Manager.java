package com.garlavia.managers.amazonS3;

import com.amazonaws.HttpMethod;
import com.amazonaws.auth.BasicAWSCredentials;
import com.amazonaws.regions.Region;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.S3ClientOptions;
import com.amazonaws.services.s3.model.GeneratePresignedUrlRequest;
import com.garlavia.managers.sharepreference.SharedPreferenceManager;

import java.util.Date;

/**
 * Signs GET links to the media objects of the bucket that AppConfigService stores from the app
 * config (bucket name, keys and region in SharedPreferenceManager). The client is rebuilt when
 * those stored values change. The Java system property "s3.endpoint", read when the manager is
 * made, points the client at another S3 endpoint (path-style addressing, still signed for the
 * stored region); without it the SDK's endpoint for the region stands.
 */
public class AmazonS3Manager {

    private static AmazonS3Manager instance;

    private final String endpoint = System.getProperty("s3.endpoint");

    private AmazonS3Client s3Client;
    private String clientSettings;

    public static synchronized AmazonS3Manager getInstance() {
        if (instance == null) {
            instance = new AmazonS3Manager();
        }
        return instance;
    }

    /**
     * A link valid for one hour, or null while no bucket or keys are stored or signing fails.
     */
    public synchronized String getPreSignedUrl(String mediaName) {
        SharedPreferenceManager preferences = SharedPreferenceManager.getInstance();
        String accessKey = preferences.getBucketObjAccessKey();
        String secretKey = preferences.getBucketObjSecretKey();
        String region = preferences.getBucketObjRegion();
        String bucket = preferences.getBucketObjBucketName();
        if (isBlank(accessKey) || isBlank(secretKey) || isBlank(bucket) || mediaName == null) {
            return null;
        }
        try {
            String settings = accessKey + "\n" + secretKey + "\n" + region;
            if (s3Client == null || !settings.equals(clientSettings)) {
                s3Client = new AmazonS3Client(new BasicAWSCredentials(accessKey, secretKey));
                if (!isBlank(region)) {
                    s3Client.setRegion(Region.getRegion(Regions.fromName(region)));
                }
                if (endpoint != null) {
                    s3Client.setEndpoint(endpoint);
                    s3Client.setS3ClientOptions(S3ClientOptions.builder().setPathStyleAccess(true).build());
                    if (!isBlank(region)) s3Client.setSignerRegionOverride(region);
                }
                clientSettings = settings;
            }
            Date expiration = new Date(System.currentTimeMillis() + 60 * 60 * 1000);
            return s3Client.generatePresignedUrl(new GeneratePresignedUrlRequest(bucket, mediaName)
                    .withMethod(HttpMethod.GET).withExpiration(expiration)).toString();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static boolean isBlank(String value) {
        return value == null || value.trim().isEmpty();
    }
}
