/*
 * Declares one argument-free, result-free setup call for push handling.
 */
package olx.com.delorean.domain.repository;

public interface PushService {
    void initialize();
}
