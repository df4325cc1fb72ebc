/*
 * Stand-in for libZControllerLib_Android.so, the controller's native library that
 * com.ixrilia.zc.AndroidStreamConnector loads. GetSocketObject returns the platform's RFCOMM
 * socket for the connector's device (mDevice) and service UUID (mParcelUuid) and, standing in
 * for the radio too, tells the stand-in controller (com.ixrilia.zc.IxriliaDevice in stubs/) of
 * the link, so that the socket's stream carries its frames. Plain C and JNI; the pom builds it
 * into ${project.build.directory}/native.
 */
#include <jni.h>

JNIEXPORT jobject JNICALL
Java_com_ixrilia_zc_AndroidStreamConnector_GetSocketObject(JNIEnv *env, jobject self)
{
	jclass cls = (*env)->GetObjectClass(env, self);
	jobject device = (*env)->GetObjectField(env, self,
		(*env)->GetFieldID(env, cls, "mDevice", "Landroid/bluetooth/BluetoothDevice;"));
	jobject parcelUuid = (*env)->GetObjectField(env, self,
		(*env)->GetFieldID(env, cls, "mParcelUuid", "Landroid/os/ParcelUuid;"));
	jobject uuid = (*env)->CallObjectMethod(env, parcelUuid, (*env)->GetMethodID(env,
		(*env)->GetObjectClass(env, parcelUuid), "getUuid", "()Ljava/util/UUID;"));
	jobject socket = (*env)->CallObjectMethod(env, device, (*env)->GetMethodID(env,
		(*env)->GetObjectClass(env, device), "createRfcommSocketToServiceRecord",
		"(Ljava/util/UUID;)Landroid/bluetooth/BluetoothSocket;"), uuid);
	jclass remote;

	/* a Java exception (no permission, I/O) reaches the connector as thrown */
	if ((*env)->ExceptionCheck(env))
		return NULL;
	remote = (*env)->FindClass(env, "com/ixrilia/zc/IxriliaDevice");
	(*env)->CallStaticVoidMethod(env, remote, (*env)->GetStaticMethodID(env, remote, "link",
		"(Landroid/bluetooth/BluetoothSocket;)V"), socket);
	return socket;
}
