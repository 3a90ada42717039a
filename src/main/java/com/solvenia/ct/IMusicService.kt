/*
 * Joins IMusicService to the binder plumbing of MusicServiceInterface. Stub and Stub.Proxy only
 * inherit MusicServiceStub and MusicServiceProxy and add no members of their own.
 */
package com.solvenia.ct

import android.os.IBinder

/**
 * The player's binder contract under its descriptor name "com.solvenia.ct.IMusicService". The
 * methods, transaction codes and argument order are those of MusicServiceInterface; Stub is the
 * receiving side (MusicService) and Stub.Proxy the calling side across processes.
 */
interface IMusicService : MusicServiceInterface {

    abstract class Stub : MusicServiceInterface.MusicServiceStub(), IMusicService {

        class Proxy(remote: IBinder) : MusicServiceInterface.MusicServiceStub.MusicServiceProxy(remote), IMusicService
    }
}
