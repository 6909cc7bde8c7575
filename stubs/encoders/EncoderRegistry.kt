// Stand-in for Firebase encoders' registry interface (library residue).
package encoders

interface EncoderRegistry
