package cz.sysazo.android.iff.data;

// compiler tag
class ConstructorTagA {
}
