/*
 * Encrypts and decrypts bytes with AES under a 128-bit key derived from a seed string. Both
 * methods rebuild the key the same way: the seed bytes seed a SHA1PRNG generator, and that
 * generator drives a KeyGenerator. So decrypt needs the same seed that was given to encrypt. The
 * cipher uses the provider's default mode and padding for "AES".
 */
package zjca.ws.scxxkj.util;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.spec.SecretKeySpec;

public class AESUtil {
	private static final String ALGORITHM = "AES";
	
	public static byte[] encrypt(String content, String seed) throws GeneralSecurityException {
		KeyGenerator generator = KeyGenerator.getInstance(ALGORITHM);
        SecureRandom random = SecureRandom.getInstance("SHA1PRNG");
        // The seed is set before any output is drawn, so the generator's bytes come from this
        // seed. seed.getBytes() uses the platform default charset, so non-ASCII seeds depend on
        // that setting.
        random.setSeed(seed.getBytes());
        generator.init(128, random);
        byte[] raw = generator.generateKey().getEncoded();
        SecretKeySpec key = new SecretKeySpec(raw, ALGORITHM);
        Cipher cipher = Cipher.getInstance(ALGORITHM);
        // The content is turned into bytes with the platform default charset, so the caller
        // decoding the output of decrypt must use the same charset.
        byte[] byteContent = content.getBytes();
        cipher.init(Cipher.ENCRYPT_MODE, key);
        byte[] result = cipher.doFinal(byteContent);
        return result;
	}
	
	public static byte[] decrypt(byte[] content, String seed) throws GeneralSecurityException {
		KeyGenerator generator = KeyGenerator.getInstance(ALGORITHM);
        SecureRandom random = SecureRandom.getInstance("SHA1PRNG");
        random.setSeed(seed.getBytes());
        generator.init(128, random);
        byte[] raw = generator.generateKey().getEncoded();
        SecretKeySpec key = new SecretKeySpec(raw, ALGORITHM);
        Cipher cipher = Cipher.getInstance(ALGORITHM);
        // These key steps must stay in step with encrypt, or doFinal below gets the wrong key.
        cipher.init(Cipher.DECRYPT_MODE, key);
        byte[] result = cipher.doFinal(content);
        return result;
	}
	
}
